/*
 * Calls the RadioButtons blocks directly on the components of a launched Screen1 and inspects the
 * Android views they build. Each CreateRadioButtons call appends a new RadioGroup to the
 * arrangement's row. The tests expect GetChecked and RemoveAll to act on the group that component
 * built last, and TextSize and TextColor to reach only buttons built afterwards. Orientation is
 * expected to switch whichever group carries the given id. Helpers turn strings into a YailList
 * and an arrangement into its row of views.
 */
package com.calsanix.kkashi01.TutRadioButtons;

import static com.calsanix.kkashi01.TutRadioButtons.Screen1StartTest.group;
import static com.calsanix.kkashi01.TutRadioButtons.Screen1StartTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.calsanix.RadioButtons.RadioButtons;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.util.YailList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RadioButtons blocks on a running Screen1. */
@RunWith(RobolectricTestRunner.class)
public class RadioButtonsTest {

    /**
     * An empty call gives an empty list, which builds a group with no buttons.
     */
    private static YailList list(String... items) {
        YailList list = new YailList();
        for (String item : items) {
            list.add(item);
        }
        return list;
    }

    /**
     * Holds while getView gives the arrangement's own layout of child views.
     */
    private static ViewGroup row(HVArrangement arrangement) {
        return (ViewGroup) arrangement.getView();
    }

    @Test
    public void createRadioButtonsAddsAGroupEachCall() {
        Screen1 screen = launch();
        RadioGroup first = group(row(screen.HorizontalArrangement2));
        // The mode is trimmed and read without regard to case. Only horizontal gives HORIZONTAL;
        // anything else, even empty text, gives VERTICAL.
        String[] orientations = {" Horizontal ", "vertical", "", "diagonal"};
        int[] expected = {LinearLayout.HORIZONTAL, LinearLayout.VERTICAL, LinearLayout.VERTICAL, LinearLayout.VERTICAL};
        for (int i = 0; i < orientations.length; i++) {
            // Each call adds a group with id 40+i at the end of the row instead of replacing the
            // last one.
            screen.RadioButtons2.CreateRadioButtons(40 + i, screen.HorizontalArrangement2, orientations[i], list("Yes", "No"));
            RadioGroup group = group(row(screen.HorizontalArrangement2));
            assertEquals(40 + i, group.getId());
            assertEquals(expected[i], group.getOrientation());
            assertEquals("No", ((RadioButton) group.getChildAt(1)).getText().toString());
        }
        screen.RadioButtons2.CreateRadioButtons(50, screen.HorizontalArrangement2, "horizontal", list());
        assertEquals(0, group(row(screen.HorizontalArrangement2)).getChildCount());
        // Six children: the launch group, the four from the loop and the empty one.
        assertEquals(6, row(screen.HorizontalArrangement2).getChildCount());
        assertSame(first, row(screen.HorizontalArrangement2).getChildAt(0));
        // The launch group keeps its four buttons untouched.
        assertEquals(4, first.getChildCount());
    }

    @Test
    public void getCheckedGivesTheLatestGroupsCheckedText() {
        Screen1 screen = launch();
        // With nothing checked, GetChecked gives the text -1, and so does a new component that has
        // built no group.
        assertEquals("-1", screen.RadioButtons3.GetChecked());
        assertEquals("-1", new RadioButtons(screen).GetChecked());
        // A group elsewhere in the form with the same id as the checked button.
        RadioGroup group = group(row(screen.HorizontalArrangement3));
        RadioButton nixon = (RadioButton) group.getChildAt(1);
        // This group is built in another arrangement by another component. GetChecked still reads
        // RadioButtons3's own latest group, so the clash of ids changes nothing.
        screen.RadioButtons1.CreateRadioButtons(nixon.getId(), screen.HorizontalArrangement1, "vertical", list("Other"));
        nixon.performClick();
        assertEquals("Nixon", screen.RadioButtons3.GetChecked());
        screen.RadioButtons3.CreateRadioButtons(60, screen.HorizontalArrangement3, "vertical", list("A", "B"));
        // The new group has nothing checked, so the earlier Nixon choice no longer counts.
        assertEquals("-1", screen.RadioButtons3.GetChecked());
    }

    @Test
    public void orientationSwitchesTheGroupWithThatId() {
        Screen1 screen = launch();
        RadioGroup group = group(row(screen.HorizontalArrangement1));
        // Launch sets the text portrait. The getter gives back the last text set, trimmed and
        // lower-cased.
        assertEquals("portrait", screen.RadioButtons1.Orientation());
        screen.RadioButtons1.Orientation(10, " Vertical ");
        assertEquals(LinearLayout.VERTICAL, group.getOrientation());
        assertEquals("vertical", screen.RadioButtons1.Orientation());
        screen.RadioButtons1.Orientation(10, "HORIZONTAL");
        assertEquals(LinearLayout.HORIZONTAL, group.getOrientation());
        // A mode that is not horizontal makes the group vertical but is still stored, as sideways.
        screen.RadioButtons1.Orientation(10, " Sideways");
        assertEquals(LinearLayout.VERTICAL, group.getOrientation());
        assertEquals("sideways", screen.RadioButtons1.Orientation());
        // No group has id 999, so only the stored text changes and group 10 stays vertical.
        screen.RadioButtons1.Orientation(999, "Horizontal");
        assertEquals("horizontal", screen.RadioButtons1.Orientation());
        assertEquals(LinearLayout.VERTICAL, group.getOrientation());
    }

    @Test
    public void textSizeAndColorApplyToButtonsBuiltAfter() {
        Screen1 screen = launch();
        RadioButton before = (RadioButton) group(row(screen.HorizontalArrangement1)).getChildAt(0);
        assertEquals(18f, screen.RadioButtons1.TextSize(), 0.01);
        assertEquals(0xFF0000FF, screen.RadioButtons1.TextColor());
        // The new size and color apply only to buttons built afterwards; buttons already shown
        // keep the launch values.
        screen.RadioButtons1.TextSize(30f);
        screen.RadioButtons1.TextColor(0xFF00FF00);
        assertEquals(30f, screen.RadioButtons1.TextSize(), 0.01);
        assertEquals(0xFF00FF00, screen.RadioButtons1.TextColor());
        screen.RadioButtons1.CreateRadioButtons(70, screen.HorizontalArrangement1, "vertical", list("Green"));
        RadioButton after = (RadioButton) group(row(screen.HorizontalArrangement1)).getChildAt(0);
        assertEquals(30f, after.getTextSize(), 0.01);
        assertEquals(0xFF00FF00, after.getCurrentTextColor());
        // The button tint stays at this fixed value whatever TextColor is.
        assertEquals(0xFF82CCC4, after.getButtonTintList().getDefaultColor());
        assertEquals(18f, before.getTextSize(), 0.01);
        assertEquals(0xFF0000FF, before.getCurrentTextColor());
    }

    @Test
    public void removeAllEmptiesTheLatestGroup() {
        Screen1 screen = launch();
        // A component that has built no group ignores RemoveAll, and no other group changes.
        new RadioButtons(screen).RemoveAll();
        RadioGroup group = group(row(screen.HorizontalArrangement2));
        assertEquals(4, group.getChildCount());
        screen.RadioButtons2.RemoveAll();
        assertEquals(0, group.getChildCount());
        // The buttons go but the group stays in the row, and the other arrangement's group keeps
        // its four buttons.
        assertSame(group, row(screen.HorizontalArrangement2).getChildAt(0));
        assertEquals(4, group(row(screen.HorizontalArrangement1)).getChildCount());
    }
}
