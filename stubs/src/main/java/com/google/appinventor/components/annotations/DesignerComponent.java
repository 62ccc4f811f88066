// Stand-in for App Inventor's @DesignerComponent (no registry serves its runtime): describes a
// component for the designer.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * Every element is required here, unlike App Inventor's, where most have defaults.
 */
public @interface DesignerComponent {
    int version();

    String description();

    ComponentCategory category();

    boolean nonVisible();

    String iconName();
}
