// Stand-in for App Inventor's PropertyCategory: the designer's group of a property.
package com.google.appinventor.components.annotations;

/**
 * Only APPEARANCE is here; App Inventor's enum also has BEHAVIOR and other groups.
 */
public enum PropertyCategory {
    APPEARANCE
}
