package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the IronSource mediation SDK (not served): it keeps and logs which activity is
 * resumed, as the real SDK follows the host activity.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static Activity resumedActivity;

    public static void onResume(Activity activity) {
        resumedActivity = activity;
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        Log.i(TAG, "onPause " + activity);
    }
}
