// Stand-in for App Inventor's RetValManager: reports to the live-development connection, which is
// absent here, so it logs what it would send.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
