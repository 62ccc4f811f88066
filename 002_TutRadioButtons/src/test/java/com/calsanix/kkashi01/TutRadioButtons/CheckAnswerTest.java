/*
 * Clicks the three Check Answer buttons of a launched Screen1 and reads the toast each click
 * leaves. It then drives what lies under a click: handlers rebound in the form environment that
 * throw, the procedures Screen1 exposes, and the EventDispatcher registry. Widgets are found by
 * position in the form's column, where question q's radio arrangement is child 3q-2 and its button
 * is child 3q-1. A test must therefore choose an answer before it checks it.
 */
package com.calsanix.kkashi01.TutRadioButtons;

import static com.calsanix.kkashi01.TutRadioButtons.Screen1StartTest.column;
import static com.calsanix.kkashi01.TutRadioButtons.Screen1StartTest.group;
import static com.calsanix.kkashi01.TutRadioButtons.Screen1StartTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The three Check Answer buttons, and the event and error paths under them. */
@RunWith(RobolectricTestRunner.class)
public class CheckAnswerTest {

    /** Clicks the question's Check Answer button and gives the alert it shows. */
    private static String checkAnswer(Screen1 screen, int question) {
        // Question 2 gives child 5. The toast read is the latest of the whole run, so a handler
        // that shows nothing returns the previous toast, or null.
        column(screen).getChildAt(3 * question - 1).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void choose(Screen1 screen, int question, String name) {
        // The group read is the arrangement's last child, which is the one built at launch unless
        // a test adds more. A name that matches no button clicks nothing.
        RadioGroup group = group(column(screen).getChildAt(3 * question - 2));
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(name)) {
                button.performClick();
            }
        }
    }

    @Test
    public void eachQuestionTellsRightFromWrong() {
        Screen1 screen = launch();
        // Each pair holds a right answer, then a wrong one from that question's group.
        String[][] questions = {{"Roosevelt", "Carter"}, {"Carter", "Nixon"}, {"Nixon", "Truman"}};
        for (int question = 1; question <= 3; question++) {
            choose(screen, question, questions[question - 1][0]);
            assertEquals("You are Correct", checkAnswer(screen, question));
            // Clicking a second button of the same group unchecks the first, so only the wrong
            // choice is checked.
            choose(screen, question, questions[question - 1][1]);
            assertEquals("Wrong! Try again!", checkAnswer(screen, question));
        }
    }

    @Test
    public void nothingCheckedIsWrong() {
        Screen1 screen = launch();
        choose(screen, 1, "Roosevelt");
        // The choice lands in question 1, so question 2 is checked with nothing selected.
        assertEquals("Wrong! Try again!", checkAnswer(screen, 2));
    }

    @Test
    public void aFailingHandlerShowsTheRuntimeErrorAlert() {
        Screen1 screen = launch();
        // Rebinding Button1$Click replaces the screen's handler. A YailRuntimeError shows its
        // error type as the alert's title; any other exception gets the title Runtime Error.
        screen.addToFormEnvironment(misc.string$To$Symbol("Button1$Click"), failing(new YailRuntimeError("Bad answer", "Custom Error")));
        checkAnswer(screen, 1);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Custom Error", shadowOf(alert).getTitle().toString());
        assertEquals("Bad answer", shadowOf(alert).getMessage().toString());

        screen.addToFormEnvironment(misc.string$To$Symbol("Button2$Click"), failing(new IllegalStateException("Broken")));
        checkAnswer(screen, 2);
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Broken", shadowOf(alert).getMessage().toString());
        assertFalse(screen.isFinishing());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The dialog runs the button's listener, which calls finish(), through the main looper, so
        // the looper must be idled before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenProceduresWorkAsProcedures() throws Throwable {
        Screen1 screen = launch();
        SimpleSymbol button1 = misc.string$To$Symbol("Button1");
        assertSame(screen.Button1, screen.lookupInFormEnvironment.apply1(button1));
        assertEquals(Boolean.FALSE, screen.lookupInFormEnvironment.apply1(misc.string$To$Symbol("NoSuchComponent")));
        assertEquals("none", screen.lookupInFormEnvironment.apply2(misc.string$To$Symbol("NoSuchComponent"), "none"));
        // A string where a symbol is expected is rejected, not looked up.
        assertThrows(WrongType.class, () -> screen.lookupInFormEnvironment.apply1("Button1"));
        // Equal names give the same interned symbol, so the joined ab passes assertSame.
        assertSame(misc.string$To$Symbol("ab"), Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("b")}));
        assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {"a"}));
        choose(screen, 1, "Roosevelt");
        // The arguments are the component, its name, the event and the event's own arguments. TRUE
        // means that Button1's Click handler ran.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] {screen.Button1, "Button1", "Click", new Object[0]}));
        assertEquals("You are Correct", ShadowToast.getTextOfLatestToast());
        assertThrows(WrongType.class, () -> screen.dispatchEvent.applyN(new Object[] {"Button1", "Button1", "Click", new Object[0]}));
        screen.processException.applyN(new Object[] {new YailRuntimeError("Bad answer", "Custom Error")});
        assertEquals("Custom Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anUnboundComponentNameIsUnregistered() {
        Screen1 screen = launch();
        // A one-element array, so the anonymous procedure below can count its calls.
        int[] calls = {0};
        // No component is bound to Ghost, so the next click offers Click under Ghost as well.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        checkAnswer(screen, 1);
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Button1);
        // These are bound only after that click. The test expects the earlier offer to have
        // dropped Ghost, so binding it now does not bring it back.
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return ++calls[0];
            }
        });
        // Nothing is chosen, so Button1's handler answers wrong, and calls staying at 0 shows that
        // Ghost$Click never ran.
        assertEquals("Wrong! Try again!", checkAnswer(screen, 1));
        assertEquals(0, calls[0]);
    }

    /**
     * Gives a procedure that throws the given exception on every call, for rebinding a handler.
     */
    private static Procedure failing(RuntimeException failure) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw failure;
            }
        };
    }
}
