// Stand-in for App Inventor's @SimpleProperty: a getter or setter that is a property block.
package com.google.appinventor.components.annotations;

/**
 * There is no userVisible element here, unlike App Inventor's.
 */
public @interface SimpleProperty {
    String description() default "";

    PropertyCategory category() default PropertyCategory.APPEARANCE;
}
