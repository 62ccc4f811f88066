/*
 * Routes Kawa procedure calls for the Screen1 form to the right Java method. Each ModuleMethod
 * built in the Screen1 constructor carries a selector number. The matchN methods check that
 * selector against the argument count and types; the applyN methods then cast the arguments and
 * run the matching Screen1 method. A matchN method that accepts the call copies the arguments into
 * the CallContext, sets proc and pc, and returns 0; one that refuses returns a negative code.
 * Selectors a switch does not list go to the ModuleBody superclass. Instance methods are reached
 * through $main, which must be set before any call; the other selectors call static Screen1
 * methods directly.
 */
package com.calsanix.kkashi01.TutRadioButtons;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The selector switches here must stay in step with the selector numbers passed to new
 * ModuleMethod in the Screen1 constructor. A selector that no case lists falls through to the
 * superclass.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * The form that owns this frame. It is null until the Screen1 constructor assigns it, so every
     * case that calls an instance method through it would throw NullPointerException before then.
     */
    Screen1 $main;

    /**
     * One-argument calls. Void Screen1 methods answer Values.empty, so the Scheme caller receives
     * no value rather than null.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        Object result;
        switch (method.selector) {
            case 1:
                $main.androidLogForm(arg1);
                result = Values.empty;
                break;
            // Selector 3 appears here and again in apply2. This one-argument form looks up with
            // the default Boolean.FALSE; the two-argument form takes its default from the caller.
            case 3:
                {
                    Symbol symbol;
                    try {
                        // This cast repeats the instanceof test in match1. A non-Symbol that gets
                        // here is reported as argument 1 of lookup-in-form-environment.
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    result = $main.lookupInFormEnvironment(symbol);
                    break;
                }
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                    // Converts the primitive boolean to the shared Boolean constants, because
                    // Scheme-side code compares results against Boolean.FALSE by identity.
                    result = $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
            case 10:
                $main.addToFormDoAfterCreation(arg1);
                result = Values.empty;
                break;
            case 11:
                $main.sendError(arg1);
                result = Values.empty;
                break;
            case 12:
                // match1 admits only a Throwable for this selector, even though processException
                // itself accepts any Object.
                $main.processException(arg1);
                result = Values.empty;
                break;
            default:
                result = super.apply1(method, arg1);
                break;
        }
        return result;
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        // Starts from the refusal code because cases 3, 5 and 12 set 0 only after their type test
        // passes, so a failed test reports a mismatch. The other cases accept any value.
        int result = -786431;
        switch (proc.selector) {
            case 1:
                context.value1 = value1;
                context.proc = proc;
                // pc records how many arguments were stored: 1 here, 2 in match2, 4 in match4 and
                // 0 in match0.
                context.pc = 1;
                result = 0;
                break;
            case 3:
                if (value1 instanceof Symbol) {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    result = 0;
                }
                break;
            case 5:
                if (value1 instanceof Symbol) {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    result = 0;
                }
                break;
            case 10:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 11:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 12:
                if (value1 instanceof Throwable) {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    result = 0;
                }
                break;
            default:
                result = super.match1(proc, value1, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        Object result;
        switch (method.selector) {
            case 2:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    // The symbol is bound in the form's own environment, and any earlier value
                    // under that name is replaced.
                    $main.addToFormEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 3:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    result = $main.lookupInFormEnvironment(symbol, arg2);
                    break;
                }
            case 6:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    // Binds into globalVarEnvironment rather than the form environment.
                    $main.addToGlobalVarEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 7:
                $main.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            case 9:
                $main.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            // Returns the handler bound under the full event name, or Boolean.FALSE when no
            // handler is bound.
            case 14:
                result = $main.lookupHandler(arg1, arg2);
                break;
            case 17:
                // Selectors 17 and 18 are the two-argument answer checkers. When the runtime flag
                // is Boolean.FALSE, the global p$checkAnswer ends up holding selector 18, which is
                // produced by the value thunk at selector 19.
                result = Screen1.checkAnswer(arg1, arg2);
                break;
            case 18:
                result = Screen1.checkAnswerAlt(arg1, arg2);
                break;
            default:
                result = super.apply2(method, arg1, arg2);
                break;
        }
        return result;
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        // Starts at 0, meaning accepted. Only cases 2, 3 and 6 check a type, and only on the first
        // argument; a failed check replaces 0 with the refusal code.
        int result = 0;
        switch (proc.selector) {
            case 2:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            // These selectors take any two values, so the arguments are copied without a check.
            case 7:
            case 9:
            case 14:
            case 17:
            case 18:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            default:
                result = super.match2(proc, value1, value2, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Object result;
        switch (method.selector) {
            case 8:
                // addToComponents takes the container, class name, component name and init thunk
                // without checking any of them.
                $main.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            // dispatchEvent needs a Component, two Strings and an Object[]. Each failed cast names
            // its own argument position, from 1 to 4.
            case 13:
                {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] eventArgs;
                    try {
                        eventArgs = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // The boolean tells the caller whether a handler actually ran.
                    result = $main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
            default:
                result = super.apply4(method, arg1, arg2, arg3, arg4);
                break;
        }
        return result;
    }

    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        // For selector 13 the type tests run in argument order and stop at the first failure. The
        // returned code rises by one for each later position, from -786431 for argument 1 to
        // -786428 for argument 4. Arguments copied into the context before the failing one stay
        // there.
        int result = 0;
        switch (proc.selector) {
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                break;
            case 13:
                if (!(value1 instanceof Component)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    result = -786430;
                    break;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    result = -786429;
                    break;
                }
                context.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    result = -786428;
                    break;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                break;
            default:
                result = super.match4(proc, value1, value2, value3, value4, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        Object result;
        switch (method.selector) {
            // Selector 15 is the value thunk for *the-null-value*, so that global ends up bound to
            // null.
            case 15:
                result = Screen1.returnNull();
                break;
            case 16:
                $main.$define();
                result = Values.empty;
                break;
            case 19:
                // Selector 19 does not check an answer itself. It returns the checker procedure of
                // selector 18, which is what a global value thunk has to produce.
                result = Screen1.checkAnswerAltProcedure();
                break;
            case 20:
                result = Screen1.formSetup();
                break;
            case 21:
                // Selectors 21, 26, 31 and 36 call the event handlers on $main.
                result = $main.Screen1$Initialize();
                break;
            case 22:
                // Each component has a pair of property thunks: the Repl variant at the lower
                // selector and the queued variant one selector above it.
                result = Screen1.initLabel1Repl();
                break;
            case 23:
                result = Screen1.initLabel1();
                break;
            case 24:
                result = Screen1.initButton1Repl();
                break;
            case 25:
                result = Screen1.initButton1();
                break;
            case 26:
                result = $main.Button1$Click();
                break;
            case 27:
                result = Screen1.initLabel2Repl();
                break;
            case 28:
                result = Screen1.initLabel2();
                break;
            case 29:
                result = Screen1.initButton2Repl();
                break;
            case 30:
                result = Screen1.initButton2();
                break;
            case 31:
                result = $main.Button2$Click();
                break;
            case 32:
                result = Screen1.initLabel3Repl();
                break;
            case 33:
                result = Screen1.initLabel3();
                break;
            case 34:
                result = Screen1.initButton3Repl();
                break;
            case 35:
                result = Screen1.initButton3();
                break;
            case 36:
                result = $main.Button3$Click();
                break;
            case 37:
                result = Screen1.initRadioButtons1Repl();
                break;
            case 38:
                result = Screen1.initRadioButtons1();
                break;
            case 39:
                result = Screen1.initRadioButtons2Repl();
                break;
            case 40:
                result = Screen1.initRadioButtons2();
                break;
            case 41:
                result = Screen1.initRadioButtons3Repl();
                break;
            case 42:
                result = Screen1.initRadioButtons3();
                break;
            default:
                result = super.apply0(method);
                break;
        }
        return result;
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
