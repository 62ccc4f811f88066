// Stand-in for App Inventor's HVArrangement: a row or column, shown in its container, that shows
// the views of the components built in it.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class HVArrangement implements Component, ComponentContainer {
    private final ComponentContainer container;
    private final LinearLayout layout;

    /** orientation is LinearLayout.HORIZONTAL or LinearLayout.VERTICAL. */
    public HVArrangement(ComponentContainer container, int orientation) {
        this.container = container;
        layout = new LinearLayout(container.$context());
        layout.setOrientation(orientation);
        container.$add(layout);
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public void $add(View view) {
        layout.addView(view);
    }

    public View getView() {
        return layout;
    }
}
