// Stand-in for App Inventor's @DesignerProperty: a property that the designer edits.
package com.google.appinventor.components.annotations;

/**
 * Both elements are required here; App Inventor's gives each a default.
 */
public @interface DesignerProperty {
    String defaultValue();

    String editorType();
}
