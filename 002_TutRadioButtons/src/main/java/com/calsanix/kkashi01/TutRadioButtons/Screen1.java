/*
 * Defines an App Inventor screen that asks three history questions. Each question is answered
 * through a radio-button group from the RadioButtons extension and checked by a button that shows
 * a Notifier alert. Construction wraps each method in a ModuleMethod served by Screen1$frame.
 * run(CallContext) then declares the form's globals, properties, event handlers and components. It
 * applies each declaration at once when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not Boolean.FALSE,
 * and otherwise prepends it to a queue. $define drains those queues in a fixed order. Incoming
 * events reach their handlers through dispatchEvent, which looks the handler symbol up in
 * formEnvironment.
 */
package com.calsanix.kkashi01.TutRadioButtons;

import android.graphics.Color;

import com.calsanix.RadioButtons.RadioButtons;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form that keeps its state in two Kawa environments: formEnvironment holds components and
 * handlers, and globalVarEnvironment holds globals such as p$checkAnswer and *the-null-value*.
 * Four queue lists hold declarations, and only $define consumes them.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle on the live form. run(CallContext) clears it to null, and $define sets it to
   * this only after run returns, so code that reads it during setup sees null.
   */
  public static Screen1 Screen1;

  /**
   * Procedure objects that run(CallContext) queues or applies. All start null and are assigned by
   * the Screen1 constructor, so a Screen1 must be constructed before run uses them. Each new
   * instance replaces them with methods on its own frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod checkAnswerMethod = null;
  static ModuleMethod checkAnswerFactoryMethod = null;
  static ModuleMethod checkAnswerAltMethod = null;
  static ModuleMethod formSetupMethod = null;
  static ModuleMethod label1ReplInitMethod = null;
  static ModuleMethod label1InitMethod = null;
  static ModuleMethod button1ReplInitMethod = null;
  static ModuleMethod button1InitMethod = null;
  static ModuleMethod label2ReplInitMethod = null;
  static ModuleMethod label2InitMethod = null;
  static ModuleMethod button2ReplInitMethod = null;
  static ModuleMethod button2InitMethod = null;
  static ModuleMethod label3ReplInitMethod = null;
  static ModuleMethod label3InitMethod = null;
  static ModuleMethod button3ReplInitMethod = null;
  static ModuleMethod button3InitMethod = null;
  static ModuleMethod radioButtons1ReplInitMethod = null;
  static ModuleMethod radioButtons1InitMethod = null;
  static ModuleMethod radioButtons2ReplInitMethod = null;
  static ModuleMethod radioButtons2InitMethod = null;
  static ModuleMethod radioButtons3ReplInitMethod = null;
  static ModuleMethod radioButtons3InitMethod = null;

  /**
   * Interned symbols and constants built once in the static block. Symbols name properties,
   * components, events and runtime procedures; FStrings give component class names for
   * Invoke.make; IntNums hold property values.
   */
  static final SimpleSymbol anyType;
  static final SimpleSymbol listType;
  static final SimpleSymbol componentType;
  static final SimpleSymbol lookupHandlerName;
  static final SimpleSymbol dispatchEventName;
  static final SimpleSymbol sendErrorName;
  static final SimpleSymbol addToFormDoAfterCreationName;
  static final SimpleSymbol addToGlobalVarsName;
  static final SimpleSymbol addToComponentsName;
  static final SimpleSymbol addToEventsName;
  static final SimpleSymbol addToGlobalVarEnvironmentName;
  static final SimpleSymbol isBoundInFormEnvironmentName;
  static final SimpleSymbol lookupInFormEnvironmentName;
  static final SimpleSymbol addToFormEnvironmentName;
  static final SimpleSymbol androidLogFormName;
  static final FString notifier1Type;
  static final FString notifier1ReplType;
  static final FString radioButtons3Type;
  static final IntNum radioButtons3TextColor;
  static final FString radioButtons3ReplType;
  static final FString radioButtons2Type;
  static final IntNum radioButtons2And3TextSize;
  static final IntNum radioButtons2TextColor;
  static final FString radioButtons2ReplType;
  static final FString radioButtons1Type;
  static final IntNum radioButtons1TextSize;
  static final SimpleSymbol textSizeProperty;
  static final IntNum radioButtons1TextColor;
  static final SimpleSymbol textColorProperty;
  static final FString radioButtons1ReplType;
  static final SimpleSymbol button3ClickName;
  static final FString button3Type;
  static final SimpleSymbol button3Name;
  static final FString button3ReplType;
  static final FString horizontalArrangement3Type;
  static final FString horizontalArrangement3ReplType;
  static final FString label3Type;
  static final SimpleSymbol label3Name;
  static final FString label3ReplType;
  static final SimpleSymbol button2ClickName;
  static final FString button2Type;
  static final SimpleSymbol button2Name;
  static final FString button2ReplType;
  static final FString horizontalArrangement2Type;
  static final FString horizontalArrangement2ReplType;
  static final FString label2Type;
  static final SimpleSymbol label2Name;
  static final FString label2ReplType;
  static final SimpleSymbol clickEventName;
  static final SimpleSymbol button1ClickName;
  static final SimpleSymbol getCheckedName;
  static final FString button1Type;
  static final SimpleSymbol button1Name;
  static final FString button1ReplType;
  static final FString horizontalArrangement1Type;
  static final FString horizontalArrangement1ReplType;
  static final FString label1Type;
  static final SimpleSymbol textProperty;
  static final SimpleSymbol numberType;
  static final IntNum labelFontSize;
  static final SimpleSymbol fontSizeProperty;
  static final SimpleSymbol fontBoldProperty;
  static final SimpleSymbol label1Name;
  static final FString label1ReplType;
  static final SimpleSymbol initializeEventName;
  static final SimpleSymbol screen1InitializeName;
  static final SimpleSymbol textType;
  /**
   * Lists of argument type names that go with component method calls and primitive calls. Each
   * cell is tagged with the source path and a position.
   */
  static final PairWithPosition createRadioButtons3ArgTypes;
  static final PairWithPosition csvRow3ArgTypes;
  static final SimpleSymbol horizontalArrangement3Name;
  static final IntNum radioGroup3Id;
  static final SimpleSymbol radioButtons3Name;
  static final PairWithPosition createRadioButtons2ArgTypes;
  static final PairWithPosition csvRow2ArgTypes;
  static final SimpleSymbol horizontalArrangement2Name;
  static final IntNum radioGroup2Id;
  static final SimpleSymbol radioButtons2Name;
  static final PairWithPosition createRadioButtons1ArgTypes;
  static final PairWithPosition csvRow1ArgTypes;
  static final SimpleSymbol horizontalArrangement1Name;
  static final IntNum radioGroup1Id;
  static final SimpleSymbol createRadioButtonsName;
  static final SimpleSymbol radioButtons1Name;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol scrollableProperty;
  static final SimpleSymbol appNameProperty;
  static final PairWithPosition checkAnswerAltAlertArgTypes;
  static final PairWithPosition checkAnswerAltEqualArgTypes;
  static final PairWithPosition checkAnswerAlertArgTypes;
  static final PairWithPosition checkAnswerEqualArgTypes;
  static final SimpleSymbol correctAnswerName;
  static final SimpleSymbol responseTextName;
  static final SimpleSymbol showAlertName;
  static final SimpleSymbol notifier1Name;
  static final SimpleSymbol checkAnswerName;
  static final SimpleSymbol theNullValueName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol screen1Name;

  public Boolean debugForm;
  /**
   * $define assigns the component fields by name through SlotSet, so each field name must equal
   * the component symbol passed to addToComponents, such as Button1.
   */
  public Button Button1;
  public Button Button2;
  public Button Button3;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public HorizontalArrangement HorizontalArrangement3;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Notifier Notifier1;
  public RadioButtons RadioButtons1;
  public RadioButtons RadioButtons2;
  public RadioButtons RadioButtons3;
  /**
   * The addTo* methods fill these queues with lists.cons, so each holds its entries newest first.
   * $define reverses componentsToCreate, globalVarsToCreate and formDoAfterCreation to restore
   * declaration order, but walks eventsToRegister as it is.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Created in run(CallContext) under the names Screen1 and Screen1-global-vars.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;

  /**
   * Scheme-callable wrappers for the instance methods. Each carries the selector that
   * Screen1$frame switches on.
   */
  public final ModuleMethod androidLogForm;

  public final ModuleMethod addToFormEnvironment;

  public final ModuleMethod lookupInFormEnvironment;

  public final ModuleMethod isBoundInFormEnvironment;

  public final ModuleMethod addToGlobalVarEnvironment;

  public final ModuleMethod addToEvents;

  public final ModuleMethod addToComponents;

  public final ModuleMethod addToGlobalVars;

  public final ModuleMethod addToFormDoAfterCreation;

  public final ModuleMethod sendError;

  public final ModuleMethod processException;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookupHandler;

  public final ModuleMethod defineMethod;

  public final ModuleMethod Screen1InitializeMethod;

  public final ModuleMethod Button1ClickMethod;

  public final ModuleMethod Button2ClickMethod;

  public final ModuleMethod Button3ClickMethod;

  static {
    try {
      // Source path attached to every PairWithPosition built below, so that errors can report a
      // location.
      String source = "/tmp/1502853059315_0.5989147622825066-0/youngandroidproject/../src/com/calsanix/sampleuser/TutRadioButtons/Screen1.yail";
      anyType = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      listType = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      componentType = (SimpleSymbol) new SimpleSymbol("component").readResolve();
      lookupHandlerName = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventName = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorName = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationName = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsName = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsName = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsName = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormName = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      notifier1Type = new FString("com.google.appinventor.components.runtime.Notifier");
      notifier1ReplType = new FString("com.google.appinventor.components.runtime.Notifier");
      radioButtons3Type = new FString("com.calsanix.RadioButtons.RadioButtons");
      // The zero high word keeps the IntNum positive, so the low word reads as unsigned: Color.RED
      // (-65536) becomes 4294901760. The two other colour arrays below work the same way.
      radioButtons3TextColor = IntNum.make(new int[] {Color.RED, 0});
      radioButtons3ReplType = new FString("com.calsanix.RadioButtons.RadioButtons");
      radioButtons2Type = new FString("com.calsanix.RadioButtons.RadioButtons");
      radioButtons2And3TextSize = IntNum.make(22);
      radioButtons2TextColor = IntNum.make(new int[] {-16726330, 0});
      radioButtons2ReplType = new FString("com.calsanix.RadioButtons.RadioButtons");
      radioButtons1Type = new FString("com.calsanix.RadioButtons.RadioButtons");
      radioButtons1TextSize = IntNum.make(18);
      textSizeProperty = (SimpleSymbol) new SimpleSymbol("TextSize").readResolve();
      radioButtons1TextColor = IntNum.make(new int[] {Color.BLUE, 0});
      textColorProperty = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      radioButtons1ReplType = new FString("com.calsanix.RadioButtons.RadioButtons");
      button3ClickName = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
      button3Type = new FString("com.google.appinventor.components.runtime.Button");
      button3Name = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
      button3ReplType = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangement3Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement3ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      label3Type = new FString("com.google.appinventor.components.runtime.Label");
      label3Name = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      label3ReplType = new FString("com.google.appinventor.components.runtime.Label");
      button2ClickName = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
      button2Type = new FString("com.google.appinventor.components.runtime.Button");
      button2Name = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
      button2ReplType = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      label2Type = new FString("com.google.appinventor.components.runtime.Label");
      label2Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      label2ReplType = new FString("com.google.appinventor.components.runtime.Label");
      clickEventName = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      button1ClickName = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      getCheckedName = (SimpleSymbol) new SimpleSymbol("GetChecked").readResolve();
      button1Type = new FString("com.google.appinventor.components.runtime.Button");
      button1Name = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      button1ReplType = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      label1Type = new FString("com.google.appinventor.components.runtime.Label");
      textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      labelFontSize = IntNum.make(16);
      fontSizeProperty = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldProperty = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      label1Name = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
      initializeEventName = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      screen1InitializeName = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Argument types of CreateRadioButtons: number, component, text and list. They match the id,
      // arrangement, orientation and CSV list passed in Screen1$Initialize.
      createRadioButtons3ArgTypes = PairWithPosition.make(numberType,
          PairWithPosition.make(componentType,
          PairWithPosition.make(textType,
          PairWithPosition.make(listType, LList.Empty, source, 70501),
          source, 70496),
          source, 70486),
          source, 70478);
      // Argument types of the list-from-csv-row primitive: a single text value.
      csvRow3ArgTypes = PairWithPosition.make(textType, LList.Empty, source, 70448);
      horizontalArrangement3Name = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement3").readResolve();
      radioGroup3Id = IntNum.make(30);
      radioButtons3Name = (SimpleSymbol) new SimpleSymbol("RadioButtons3").readResolve();
      createRadioButtons2ArgTypes = PairWithPosition.make(numberType,
          PairWithPosition.make(componentType,
          PairWithPosition.make(textType,
          PairWithPosition.make(listType, LList.Empty, source, 70217),
          source, 70212),
          source, 70202),
          source, 70194);
      csvRow2ArgTypes = PairWithPosition.make(textType, LList.Empty, source, 70164);
      horizontalArrangement2Name = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      radioGroup2Id = IntNum.make(20);
      radioButtons2Name = (SimpleSymbol) new SimpleSymbol("RadioButtons2").readResolve();
      createRadioButtons1ArgTypes = PairWithPosition.make(numberType,
          PairWithPosition.make(componentType,
          PairWithPosition.make(textType,
          PairWithPosition.make(listType, LList.Empty, source, 69925),
          source, 69920),
          source, 69910),
          source, 69902);
      csvRow1ArgTypes = PairWithPosition.make(textType, LList.Empty, source, 69872);
      horizontalArrangement1Name = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      // First argument to CreateRadioButtons for each group: 10, 20 and 30 for groups 1, 2 and 3.
      radioGroup1Id = IntNum.make(10);
      createRadioButtonsName = (SimpleSymbol) new SimpleSymbol("CreateRadioButtons").readResolve();
      radioButtons1Name = (SimpleSymbol) new SimpleSymbol("RadioButtons1").readResolve();
      titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      scrollableProperty = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      // Type lists for the answer checkers: the alert takes one text value, and the equality test
      // takes two values of any type. The Alt lists and the plain lists are built the same way.
      checkAnswerAltAlertArgTypes = PairWithPosition.make(textType, LList.Empty, source, 33061);
      checkAnswerAltEqualArgTypes = PairWithPosition.make(anyType,
          PairWithPosition.make(anyType, LList.Empty, source, 33010),
          source, 33005);
      checkAnswerAlertArgTypes = PairWithPosition.make(textType, LList.Empty, source, 33061);
      checkAnswerEqualArgTypes = PairWithPosition.make(anyType,
          PairWithPosition.make(anyType, LList.Empty, source, 33010),
          source, 33005);
      correctAnswerName = (SimpleSymbol) new SimpleSymbol("$CorrectAnswer").readResolve();
      responseTextName = (SimpleSymbol) new SimpleSymbol("$responseText").readResolve();
      showAlertName = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
      notifier1Name = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      checkAnswerName = (SimpleSymbol) new SimpleSymbol("p$checkAnswer").readResolve();
      theNullValueName = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      screen1Name = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable thrown) {
      // Any failure while building these constants leaves the class initialiser unwrapped, through
      // rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Declares the whole form against the shared youngandroid runtime module. The module is found
   * with require.find and run both before and after the form fields are reset.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      // The runtime module must be a Runnable; anything else raises a WrongType error.
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.debugForm = Boolean.FALSE;
    // Each run creates fresh environments named after the Screen1 symbol, so any earlier bindings
    // are dropped.
    this.formEnvironment = Environment.make(misc.symbol$To$String(screen1Name));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screen1Name), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so that nothing treats the form as ready until $define assigns it.
    Screen1 = null;
    this.formNameSymbol = screen1Name;
    // The queues start empty, and every declaration below is prepended to them.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnableAgain.run();
    // When the flag is not FALSE, the global is bound at once to the plain checker (selector 17).
    // Otherwise the Alt factory thunk (selector 19) is queued, and the procedure it returns
    // (selector 18) becomes the global's value in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(checkAnswerName, checkAnswerMethod), $result);
    } else {
      addToGlobalVars(checkAnswerName, checkAnswerFactoryMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screen1Name, appNameProperty, "Radio Buttons", textType);
      runtime.setAndCoerceProperty$Ex(screen1Name, scrollableProperty, Boolean.TRUE, booleanType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Name, titleProperty, "RadtioButtons Extension", textType), $result);
    } else {
      // In the flagged case the three Screen1 properties are applied now. Otherwise they are
      // wrapped in a Promise that $define forces after the globals exist.
      addToFormDoAfterCreation(new Promise(formSetupMethod));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Handler symbols such as Screen1$Initialize must equal the full event name that
      // lookupHandler later builds from the component and event names registered next.
      runtime.addToCurrentFormEnvironment(screen1InitializeName, this.Screen1InitializeMethod);
    } else {
      addToFormEnvironment(screen1InitializeName, this.Screen1InitializeMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(screen1Name, initializeEventName);
    }
    // Each component field is cleared and then declared with Screen1 as its container. The order
    // of these declarations is the order in which $define creates and initialises the components.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, label1ReplType, label1Name, label1ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, label1Type, label1Name, label1InitMethod);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE as the init thunk means the component has no property thunk, and $define
      // skips it in the property pass.
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, horizontalArrangement1ReplType, horizontalArrangement1Name, Boolean.FALSE), $result);
    } else {
      addToComponents(screen1Name, horizontalArrangement1Type, horizontalArrangement1Name, Boolean.FALSE);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, button1ReplType, button1Name, button1ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, button1Type, button1Name, button1InitMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button1ClickName, this.Button1ClickMethod);
    } else {
      addToFormEnvironment(button1ClickName, this.Button1ClickMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(button1Name, clickEventName);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, label2ReplType, label2Name, label2ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, label2Type, label2Name, label2InitMethod);
    }
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, horizontalArrangement2ReplType, horizontalArrangement2Name, Boolean.FALSE), $result);
    } else {
      addToComponents(screen1Name, horizontalArrangement2Type, horizontalArrangement2Name, Boolean.FALSE);
    }
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, button2ReplType, button2Name, button2ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, button2Type, button2Name, button2InitMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button2ClickName, this.Button2ClickMethod);
    } else {
      addToFormEnvironment(button2ClickName, this.Button2ClickMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(button2Name, clickEventName);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, label3ReplType, label3Name, label3ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, label3Type, label3Name, label3InitMethod);
    }
    this.HorizontalArrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, horizontalArrangement3ReplType, horizontalArrangement3Name, Boolean.FALSE), $result);
    } else {
      addToComponents(screen1Name, horizontalArrangement3Type, horizontalArrangement3Name, Boolean.FALSE);
    }
    this.Button3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, button3ReplType, button3Name, button3ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, button3Type, button3Name, button3InitMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button3ClickName, this.Button3ClickMethod);
    } else {
      addToFormEnvironment(button3ClickName, this.Button3ClickMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3", "Click");
    } else {
      addToEvents(button3Name, clickEventName);
    }
    // The radio groups are declared after their arrangements. Screen1$Initialize looks the
    // arrangements up by name to hold the buttons.
    this.RadioButtons1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, radioButtons1ReplType, radioButtons1Name, radioButtons1ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, radioButtons1Type, radioButtons1Name, radioButtons1InitMethod);
    }
    this.RadioButtons2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, radioButtons2ReplType, radioButtons2Name, radioButtons2ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, radioButtons2Type, radioButtons2Name, radioButtons2InitMethod);
    }
    this.RadioButtons3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, radioButtons3ReplType, radioButtons3Name, radioButtons3ReplInitMethod), $result);
    } else {
      addToComponents(screen1Name, radioButtons3Type, radioButtons3Name, radioButtons3InitMethod);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Name, notifier1ReplType, notifier1Name, Boolean.FALSE), $result);
    } else {
      addToComponents(screen1Name, notifier1Type, notifier1Name, Boolean.FALSE);
    }
    // Runs once every declaration has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Shows an alert through Notifier1. The checked text and the expected answer are compared with
   * the runtime's yail-equal primitive, and any result other than Boolean.FALSE selects the
   * success message. For example, a checked item of Carter against Roosevelt gives Wrong! Try
   * again!. An argument that is a Package instance goes instead to runtime.signalRuntimeError as
   * an unbound-variable error that names the variable.
   */
  static Object checkAnswer(Object $responseText, Object $CorrectAnswer) throws Throwable {
    return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($responseText instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(responseTextName), " is not bound in the current context"), "Unbound Variable") : $responseText, $CorrectAnswer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(correctAnswerName), " is not bound in the current context"), "Unbound Variable") : $CorrectAnswer), checkAnswerEqualArgTypes, "=") != Boolean.FALSE ? "You are Correct" : "Wrong! Try again!"), checkAnswerAlertArgTypes);
  }

  /**
   * Value thunk for p$checkAnswer on the queued path. It returns the checker procedure itself,
   * which the click handlers then apply.
   */
  static Procedure checkAnswerAltProcedure() {
    return checkAnswerAltMethod;
  }

  /**
   * Same comparison and alert as checkAnswer, reached through checkAnswerAltMethod.
   */
  static Object checkAnswerAlt(Object $responseText, Object $CorrectAnswer) throws Throwable {
    return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($responseText instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(responseTextName), " is not bound in the current context"), "Unbound Variable") : $responseText, $CorrectAnswer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(correctAnswerName), " is not bound in the current context"), "Unbound Variable") : $CorrectAnswer), checkAnswerAltEqualArgTypes, "=") != Boolean.FALSE ? "You are Correct" : "Wrong! Try again!"), checkAnswerAltAlertArgTypes);
  }

  /**
   * Deferred form properties, forced from formDoAfterCreation. Returns the result of the last
   * setter.
   */
  static Object formSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(screen1Name, appNameProperty, "Radio Buttons", textType);
    runtime.setAndCoerceProperty$Ex(screen1Name, scrollableProperty, Boolean.TRUE, booleanType);
    return runtime.setAndCoerceProperty$Ex(screen1Name, titleProperty, "RadtioButtons Extension", textType);
  }

  /**
   * Initialize handler that builds each group's buttons with CreateRadioButtons. It passes an id,
   * the arrangement component looked up by name, an orientation string and a list parsed from a
   * CSV row. For example, Roosevelt,Carter,Nixon,Truman gives four choices to each of the first
   * two groups, and the third group gets three. The arrangements must already be bound in the
   * current form environment when this event fires.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(radioButtons1Name, createRadioButtonsName, LList.list4(radioGroup1Id, runtime.lookupInCurrentFormEnvironment(horizontalArrangement1Name), "horizontal", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mnrow, LList.list1("Roosevelt,Carter,Nixon,Truman"), csvRow1ArgTypes, "list from csv row")), createRadioButtons1ArgTypes);
    runtime.callComponentMethod(radioButtons2Name, createRadioButtonsName, LList.list4(radioGroup2Id, runtime.lookupInCurrentFormEnvironment(horizontalArrangement2Name), "vertical", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mnrow, LList.list1("Roosevelt,Carter,Nixon,Truman"), csvRow2ArgTypes, "list from csv row")), createRadioButtons2ArgTypes);
    return runtime.callComponentMethod(radioButtons3Name, createRadioButtonsName, LList.list4(radioGroup3Id, runtime.lookupInCurrentFormEnvironment(horizontalArrangement3Name), "horizontal", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mnrow, LList.list1("Carter,Nixon,Truman"), csvRow3ArgTypes, "list from csv row")), createRadioButtons3ArgTypes);
  }

  /**
   * Label property thunks. The Repl variant is passed to runtime.addComponentWithinRepl, and the
   * other is queued for $define; both set bold, size 16 and the question text.
   */
  static Object initLabel1Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Which president implemented  the \"New Deal\" during  the Great Depression?", textType);
  }

  static Object initLabel1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Which president implemented  the \"New Deal\" during  the Great Depression?", textType);
  }

  /**
   * Button text thunks, again one for each declaration path.
   */
  static Object initButton1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "Check Answer", textType);
  }

  static Object initButton1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "Check Answer", textType);
  }

  /**
   * Click handler. It looks up the global p$checkAnswer, falling back to *the-null-value*, and
   * applies it to the item RadioButtons1 reports as checked, with Roosevelt as the expected
   * answer.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(checkAnswerName, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(radioButtons1Name, getCheckedName, LList.Empty, LList.Empty), "Roosevelt");
  }

  static Object initLabel2Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label2Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label2Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "Which President granted  Communist China formal recognition  in 1979?", textType);
  }

  static Object initLabel2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label2Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label2Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "Which President granted  Communist China formal recognition  in 1979?", textType);
  }

  static Object initButton2Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button2Name, textProperty, "Check Answer", textType);
  }

  static Object initButton2() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button2Name, textProperty, "Check Answer", textType);
  }

  /**
   * Same flow as Button1$Click, for RadioButtons2 with Carter as the expected answer.
   */
  public Object Button2$Click() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(checkAnswerName, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(radioButtons2Name, getCheckedName, LList.Empty, LList.Empty), "Carter");
  }

  static Object initLabel3Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label3Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "Which president resigned due to the Watergate scandal?", textType);
  }

  static Object initLabel3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label3Name, fontSizeProperty, labelFontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "Which president resigned due to the Watergate scandal?", textType);
  }

  static Object initButton3Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button3Name, textProperty, "Check Answer", textType);
  }

  static Object initButton3() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button3Name, textProperty, "Check Answer", textType);
  }

  /**
   * Same flow, for RadioButtons3 with Nixon as the expected answer.
   */
  public Object Button3$Click() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(checkAnswerName, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(radioButtons3Name, getCheckedName, LList.Empty, LList.Empty), "Nixon");
  }

  /**
   * Radio group thunks that set TextColor and TextSize: size 18 for the first group and 22 for the
   * other two, each group with its own colour value.
   */
  static Object initRadioButtons1Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons1Name, textColorProperty, radioButtons1TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons1Name, textSizeProperty, radioButtons1TextSize, numberType);
  }

  static Object initRadioButtons1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons1Name, textColorProperty, radioButtons1TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons1Name, textSizeProperty, radioButtons1TextSize, numberType);
  }

  static Object initRadioButtons2Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons2Name, textColorProperty, radioButtons2TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons2Name, textSizeProperty, radioButtons2And3TextSize, numberType);
  }

  static Object initRadioButtons2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons2Name, textColorProperty, radioButtons2TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons2Name, textSizeProperty, radioButtons2And3TextSize, numberType);
  }

  static Object initRadioButtons3Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons3Name, textColorProperty, radioButtons3TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons3Name, textSizeProperty, radioButtons2And3TextSize, numberType);
  }

  static Object initRadioButtons3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(radioButtons3Name, textColorProperty, radioButtons3TextColor, numberType);
    return runtime.setAndCoerceProperty$Ex(radioButtons3Name, textSizeProperty, radioButtons2And3TextSize, numberType);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Binds name in formEnvironment, replacing any earlier value. formEnvironment must already
   * exist, which run(CallContext) ensures.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
    this.formEnvironment.put(name, object);
  }

  /**
   * Returns defaultValue when the environment has not been created yet or the name is unbound, so
   * callers can probe before run(CallContext) has executed.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (this.formEnvironment != null && this.formEnvironment.isBound(name)) ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup, this assumes formEnvironment is non-null.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
    this.globalVarEnvironment.put(name, object);
  }

  /**
   * Puts a (component . event) pair at the front of eventsToRegister.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  /**
   * Puts a four-element descriptor at the front: container, class name, component name, and init
   * thunk or FALSE. $define reads these with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  /**
   * Stores (variable value-thunk). The thunk is applied in $define, not here.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
  }

  /**
   * Stores a thunk or Promise that $define forces, in declaration order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Passes the error's string form to RetValManager, or null when the error is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Fetches the exception's getMessage member through GetNamedPart, applies it, and shows the text
   * in a RuntimeErrorAlert. The error type is taken from a YailRuntimeError, or is Runtime Error
   * for anything else. Failures inside are rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when the registered name is bound to this same component object and its
   * handler ran without throwing. If the name is unbound, the event is also unregistered for this
   * form. A bound name that holds a different object is ignored and is not unregistered.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event arguments become a Scheme list and are spread as the handler's parameters,
          // so an event with no arguments calls the handler with none.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName and looks up the symbol of
   * that name. It finds a handler only when that name equals a symbol registered in
   * run(CallContext), such as Button1$Click; otherwise it yields Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Two-phase setup: run() declares everything, then the queues are drained. The order matters:
   * the Screen1 binding must exist before components look up their container, and globals and
   * deferred form settings come before component creation. All components must exist before any
   * init thunk runs, and callInitialize runs last.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      // A failure in run is reported, but setup continues with whatever was queued.
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Screen1 = this;
      // Every queued component names Screen1 as its container, so this binding must come before
      // the creation loop.
      addToFormEnvironment(screen1Name, this);
      Pair pair;
      // Events register newest first, because eventsToRegister is not reversed.
      for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = pair.getCdr()) {
        try {
          pair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Queued after run, so once the list is reversed *the-null-value* is created last.
        addToGlobalVars(theNullValueName, nullValueThunk);
        LList varValPairs = lists.reverse(this.globalVarsToCreate);
        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol symbol;
          try {
            symbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each value thunk is applied now and its result is bound. For p$checkAnswer that result
          // is the checker procedure.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          // Forces Promises such as the one around formSetupMethod.
          misc.force(thunkPair.getCar());
        }
        // Reversed once and shared by the next three passes, so components are created,
        // initialised and started in declaration order: Label1, HorizontalArrangement1, Button1,
        // and so on.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);
        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Instantiates the component class named by the FString, passing the container to its
          // constructor. The new object is then stored in the field of the same name and bound in
          // formEnvironment.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        Pair initPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // FALSE marks a component with no property thunk.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializePair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads the component back from its field and passes it to the Form's callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one interned symbol; for example, the symbols
   * Button1 and $Click give Button1$Click. Names are collected in reverse and flipped back with
   * reverseInPlace before string-append. A non-Symbol argument raises WrongType for
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Value thunk for *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * Registers the module and links one frame to this form before creating the ModuleMethods, whose
   * selector numbers must match the cases in Screen1$frame. The instance wrappers become final
   * fields, while every construction overwrites the static ones.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.androidLogForm = new ModuleMethod(frame, 1, androidLogFormName, 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 2, addToFormEnvironmentName, 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentName, 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentName, 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentName, 8194);
    this.addToEvents = new ModuleMethod(frame, 7, addToEventsName, 8194);
    this.addToComponents = new ModuleMethod(frame, 8, addToComponentsName, 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 9, addToGlobalVarsName, 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationName, 4097);
    this.sendError = new ModuleMethod(frame, 11, sendErrorName, 4097);
    this.processException = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventName, 16388);
    this.lookupHandler = new ModuleMethod(frame, 14, lookupHandlerName, 8194);
    // Unnamed methods are identified by their selector alone. Only this thunk gets a
    // source-location property.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime6139531742167129323.scm:552");
    this.defineMethod = new ModuleMethod(frame, 16, "$define", 0);
    checkAnswerMethod = new ModuleMethod(frame, 17, null, 8194);
    checkAnswerAltMethod = new ModuleMethod(frame, 18, null, 8194);
    checkAnswerFactoryMethod = new ModuleMethod(frame, 19, null, 0);
    formSetupMethod = new ModuleMethod(frame, 20, null, 0);
    this.Screen1InitializeMethod = new ModuleMethod(frame, 21, screen1InitializeName, 0);
    label1ReplInitMethod = new ModuleMethod(frame, 22, null, 0);
    label1InitMethod = new ModuleMethod(frame, 23, null, 0);
    button1ReplInitMethod = new ModuleMethod(frame, 24, null, 0);
    button1InitMethod = new ModuleMethod(frame, 25, null, 0);
    this.Button1ClickMethod = new ModuleMethod(frame, 26, button1ClickName, 0);
    label2ReplInitMethod = new ModuleMethod(frame, 27, null, 0);
    label2InitMethod = new ModuleMethod(frame, 28, null, 0);
    button2ReplInitMethod = new ModuleMethod(frame, 29, null, 0);
    button2InitMethod = new ModuleMethod(frame, 30, null, 0);
    this.Button2ClickMethod = new ModuleMethod(frame, 31, button2ClickName, 0);
    label3ReplInitMethod = new ModuleMethod(frame, 32, null, 0);
    label3InitMethod = new ModuleMethod(frame, 33, null, 0);
    button3ReplInitMethod = new ModuleMethod(frame, 34, null, 0);
    button3InitMethod = new ModuleMethod(frame, 35, null, 0);
    this.Button3ClickMethod = new ModuleMethod(frame, 36, button3ClickName, 0);
    radioButtons1ReplInitMethod = new ModuleMethod(frame, 37, null, 0);
    radioButtons1InitMethod = new ModuleMethod(frame, 38, null, 0);
    radioButtons2ReplInitMethod = new ModuleMethod(frame, 39, null, 0);
    radioButtons2InitMethod = new ModuleMethod(frame, 40, null, 0);
    radioButtons3ReplInitMethod = new ModuleMethod(frame, 41, null, 0);
    radioButtons3InitMethod = new ModuleMethod(frame, 42, null, 0);
  }

  /**
   * Lookup with Boolean.FALSE as the default. dispatchEvent compares the result against the
   * component, and lookupHandler returns it when a handler is missing.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runs the form body with the CallContext consumer swapped for VoidConsumer, so values that
   * run(CallContext) writes with Values.writeValues are discarded. The original consumer and any
   * failure are then handed to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable caught) {
      failure = caught;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each throw rethrow(...) site, so the unchecked cast
    // lets the original throwable propagate unchanged without a throws clause.
    throw (T) thrown;
  }
}
