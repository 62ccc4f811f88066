// Stand-in for App Inventor's @SimpleFunction: a method that is a block.
package com.google.appinventor.components.annotations;

/**
 * description is required here; App Inventor's gives it a default.
 */
public @interface SimpleFunction {
    String description();
}
