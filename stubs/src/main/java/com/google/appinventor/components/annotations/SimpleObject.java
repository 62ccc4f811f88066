// Stand-in for App Inventor's @SimpleObject: a class whose blocks the platform shows.
package com.google.appinventor.components.annotations;

/**
 * external is required here; App Inventor's defaults it to false.
 */
public @interface SimpleObject {
    boolean external();
}
