// Stand-in for App Inventor's YailList (no registry serves its runtime): a list of blocks values.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;

/**
 * An ArrayList indexed from 0 here, unlike App Inventor's YailList, which is a Kawa list headed by
 * a marker that getString skips.
 */
public class YailList extends ArrayList<Object> {
    /** The item at index (from 0) as text. */
    public String getString(int index) {
        return String.valueOf(get(index));
    }
}
