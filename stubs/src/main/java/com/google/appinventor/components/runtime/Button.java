// Stand-in for App Inventor's Button: a button in its container that raises "Click" when it is
// clicked.
package com.google.appinventor.components.runtime;

/**
 * Only a Text setter is here; App Inventor's Button has many more properties and events.
 */
public class Button implements Component {
    private final android.widget.Button view;

    public Button(ComponentContainer container) {
        view = new android.widget.Button(container.$context());
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
