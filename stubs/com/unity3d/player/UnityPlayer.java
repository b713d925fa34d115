package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player class: only the activity that Unity runs in, which
 * CommonUtility reads through reflection. The host (or a test) sets it.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
