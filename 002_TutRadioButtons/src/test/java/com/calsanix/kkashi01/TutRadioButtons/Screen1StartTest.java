/*
 * Provides launch, column and group, which the other Screen1 tests import, and checks what Screen1
 * shows at start. launch resolves the package's launcher intent, so a manifest that names another
 * launcher activity fails every screen test. It then runs Screen1 through Robolectric's setup
 * lifecycle, in which Form.onCreate calls $define. column and group hold only while components sit
 * in the form's single column and each arrangement keeps its newest RadioGroup last. The layout
 * test prints each row for a reader, then asserts three blocks of question label, one-group
 * arrangement and Check Answer button.
 */
package com.calsanix.kkashi01.TutRadioButtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, and checks what Screen1 shows. */
@RunWith(RobolectricTestRunner.class)
public class Screen1StartTest {

    /** The manifest's launcher activity, started and set up. */
    static Screen1 launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Screen1.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so $define has built every
        // component before the screen is returned.
        return Robolectric.buildActivity(Screen1.class, intent).setup().get();
    }

    /** The column of components that the screen shows, top to bottom. */
    static ViewGroup column(Screen1 screen) {
        // Form.$add puts each top-level view in one vertical LinearLayout, so the parent of the
        // first arrangement is that column.
        return (ViewGroup) screen.HorizontalArrangement1.getView().getParent();
    }

    /** The latest radio group in the arrangement. */
    static RadioGroup group(View arrangement) {
        ViewGroup row = (ViewGroup) arrangement;
        // The last child is the newest group. An empty row gives null, since getChildAt gives null
        // out of range, and a last child that is not a RadioGroup throws ClassCastException.
        return (RadioGroup) row.getChildAt(row.getChildCount() - 1);
    }

    @Test
    public void launchShowsTheThreeQuestions() {
        Screen1 screen = launch();
        ViewGroup column = column(screen);
        StringBuilder shown = new StringBuilder("Screen1 came up: " + screen.getTitle() + "\n");
        for (int i = 0; i < column.getChildCount(); i++) {
            View view = column.getChildAt(i);
            // Buttons are TextViews too, so they print their text; any other view is taken to be
            // an arrangement holding a group.
            shown.append("  ").append(view instanceof TextView ? ((TextView) view).getText() : describe(group(view)));
            shown.append('\n');
        }
        System.out.print(shown);

        assertEquals("RadtioButtons Extension", screen.getTitle().toString());
        // Nine rows: three questions of label, arrangement and button each.
        assertEquals(9, column.getChildCount());
        assertLabel(column.getChildAt(0),
                "Which president implemented  the \"New Deal\" during  the Great Depression?");
        assertLabel(column.getChildAt(3), "Which President granted  Communist China formal recognition  in 1979?");
        assertLabel(column.getChildAt(6), "Which president resigned due to the Watergate scandal?");
        // Question 3 offers only three names, and the groups differ in id, orientation, size and
        // color.
        assertGroup(column.getChildAt(1), 10, LinearLayout.HORIZONTAL, 18, 0xFF0000FF, "Roosevelt", "Carter", "Nixon", "Truman");
        assertGroup(column.getChildAt(4), 20, LinearLayout.VERTICAL, 22, 0xFF00C6C6, "Roosevelt", "Carter", "Nixon", "Truman");
        assertGroup(column.getChildAt(7), 30, LinearLayout.HORIZONTAL, 22, 0xFFFF0000, "Carter", "Nixon", "Truman");
        // i runs 2, 5 and 8, the third row of each question.
        for (int i = 2; i < 9; i += 3) {
            assertTrue(column.getChildAt(i) instanceof android.widget.Button);
            assertEquals("Check Answer", ((TextView) column.getChildAt(i)).getText().toString());
        }
    }

    private static String describe(RadioGroup group) {
        StringBuilder text = new StringBuilder("radio group " + group.getId() + ":");
        for (int i = 0; i < group.getChildCount(); i++) {
            text.append(" (").append(((RadioButton) group.getChildAt(i)).getText()).append(')');
        }
        return text.toString();
    }

    private static void assertLabel(View view, String text) {
        TextView label = (TextView) view;
        assertEquals(text, label.getText().toString());
        // getTextSize gives pixels, so 16 matches the size given only where one sp is one pixel.
        assertEquals(16f, label.getTextSize(), 0.01);
        // Only the bold bit is masked, so a bold italic face would also pass.
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle() & Typeface.BOLD);
    }

    private static void assertGroup(View arrangement, int id, int orientation, float size, int color, String... names) {
        // At launch each arrangement holds exactly one group, so group reads the one Screen1
        // built.
        assertEquals(1, ((ViewGroup) arrangement).getChildCount());
        RadioGroup group = group(arrangement);
        assertEquals(id, group.getId());
        assertEquals(orientation, group.getOrientation());
        // No button is checked when the screen starts.
        assertEquals(-1, group.getCheckedRadioButtonId());
        assertEquals(names.length, group.getChildCount());
        for (int i = 0; i < names.length; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            assertEquals(names[i], button.getText().toString());
            assertEquals(size, button.getTextSize(), 0.01);
            assertEquals(color, button.getCurrentTextColor());
        }
    }
}
