// Stand-in for App Inventor's AndroidNonvisibleComponent: a component of a form with no view.
package com.google.appinventor.components.runtime;

/**
 * There is no $form() method here, unlike App Inventor's.
 */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
