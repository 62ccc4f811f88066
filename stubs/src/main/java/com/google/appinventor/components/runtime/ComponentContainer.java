// Stand-in for App Inventor's ComponentContainer: a screen or an arrangement, which shows the
// views of the components built in it.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

/**
 * $add takes a View here rather than the component, as App Inventor's does, and the child sizing
 * methods of App Inventor's are absent.
 */
public interface ComponentContainer {
    Form $form();

    Activity $context();

    /** Shows a child component's view, after the children added before it. */
    void $add(View view);
}
