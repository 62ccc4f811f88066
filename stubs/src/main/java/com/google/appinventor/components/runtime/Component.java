// Stand-in for App Inventor's Component (no registry serves its runtime): what a screen holds and
// what raises events.
package com.google.appinventor.components.runtime;

/**
 * Empty here, unlike App Inventor's Component, which declares constants and methods.
 */
public interface Component {
}
