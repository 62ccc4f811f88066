// Stand-in for App Inventor's Label: a text view in its container.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public class Label implements Component {
    private final TextView view;

    public Label(ComponentContainer container) {
        view = new TextView(container.$context());
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontBold(boolean bold) {
        // Passing null gives Android's default font family, so changing boldness here also clears
        // italic, unlike App Inventor, which keeps the other style settings.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
