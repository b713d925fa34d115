/*
 * Runnable example that plays Unity's side of the bridge: it builds the player activity and sets
 * UnityPlayer.currentActivity, registers an init callback, constructs ElraniaGameSdk, signs in as
 * a guest, reads the country and device id, and then loads and shows a rewarded ad. Every callback
 * prints to standard output, so the run shows the order in which events arrive; nothing is
 * asserted. Each callback is registered before the call that fires it.
 */
package com.sdk.elrania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.elrania.adtigeradsdk.listener.OnRewardedListener;
import com.elrania.adtigergame.basics.info.playerInfo;
import com.elrania.adtigergame.listener.OnInitCallBack;
import com.elrania.adtigergame.listener.OnLoginCallBack;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Unity's part, which isn't served: the player's activity, the bridge built on it as the game's
 * scripts build it, listeners that print, and a few calls. Android has already started
 * MyApplication. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // This fixed ANDROID_ID becomes both the login uid and the device id that is printed.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        // The bridge and CommonUtility reach the activity through this field, so it is set before
        // anything else runs.
        UnityPlayer.currentActivity = activity;

        ElraniaGameSdk.RegisterInitCallBack(new OnInitCallBack() {
            public void onSuccess() { System.out.println("init callback: success"); }
            public void onFailure() { System.out.println("init callback: failure"); }
        });
        new ElraniaGameSdk(activity);
        System.out.println("GetInitState " + ElraniaGameSdk.GetInitState());

        ElraniaGameSdk.freeLogin(new OnLoginCallBack() {
            public void onSuccess(playerInfo player) {
                System.out.println("login: uid " + player.getUid() + ", guest " + player.isGuest());
            }
            public void onFailure() { System.out.println("login failed"); }
            public void onCancel() { System.out.println("login cancelled"); }
        });
        System.out.println("country " + ElraniaGameSdk.getCountryInfo() + ", device id " + ElraniaGameSdk.getDeviceId());

        ElraniaGameSdk.setListener(new OnRewardedListener() {
            public void onAdLoaded() { System.out.println("rewarded: loaded"); }
            public void onAdFailedToLoad(String error) { System.out.println("rewarded: failed to load " + error); }
            public void onAdShowedFullScreenContent() { System.out.println("rewarded: showed"); }
            public void onAdFailedToShowFullScreenContent(String error) { System.out.println("rewarded: failed to show " + error); }
            public void onAdDismissedFullScreenContent() { System.out.println("rewarded: dismissed"); }
            public void onUserEarnedReward(int amount, String type) { System.out.println("rewarded: earned " + amount + " " + type); }
        }, null);
        ElraniaGameSdk.loadRewarded(activity, "level_end");
        // The load completes only once the main looper is idled, so the idle comes between the
        // load and the show.
        shadowOf(Looper.getMainLooper()).idle();
        ElraniaGameSdk.showRewarded("level_end");
        // The second idle lets the events the show queued on the main looper run and print as
        // well.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
