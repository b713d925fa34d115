/*
 * Robolectric tests of CommonUtility's device helpers: the country from the SIM or else the
 * locale, a device id derived from ANDROID_ID and cached, and the activity fallback. setUp points
 * UnityPlayer.currentActivity at a fresh activity and clears the cached uuid, so each test derives
 * its id anew.
 */
package com.Common.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilityTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        // Clearing the static cache matters: otherwise an id from an earlier test would come back
        // and the ANDROID_ID set by this test would be ignored.
        CommonUtility.uuid = null;
    }

    @Test
    public void countryIsTheSimsUpperCasedElseTheLocales() {
        assertEquals(Locale.getDefault().getCountry(), CommonUtility.GetCountry());
        // Once the shadowed TelephonyManager reports a SIM country, that country wins over the
        // locale and is upper-cased, so "fr" gives "FR".
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
        assertEquals("FR", CommonUtility.GetCountry());
    }

    @Test
    public void deviceIdIsTypedNameBasedAndReadBackFromPrefs() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The expected id is the name-based UUID of the ANDROID_ID bytes with its first character
        // replaced by '1'.
        String expected = "1" + UUID.nameUUIDFromBytes("a1b2c3".getBytes(StandardCharsets.UTF_8)).toString().substring(1);
        assertEquals(expected, CommonUtility.DeviceUuidFactory());
        // Changing ANDROID_ID changes nothing: the id first comes from the in-memory field, and
        // after that field is cleared it is still read back from storage.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "changed");
        assertEquals(expected, CommonUtility.DeviceUuidFactory());
        CommonUtility.uuid = null;
        assertEquals(expected, CommonUtility.DeviceUuidFactory());
    }

    @Test
    public void theBadAndroidIdGivesARandomTypedId() {
        // For this ANDROID_ID the id is expected to be random rather than derived: it starts with
        // '3' and must still parse as a UUID.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String id = CommonUtility.DeviceUuidFactory();
        assertEquals('3', id.charAt(0));
        assertEquals(id, UUID.fromString(id).toString());
    }

    @Test
    public void setActivityIsUsedWhenUnityGivesNone() {
        // With no Unity activity, getActivity falls back to the one given to setActivity.
        UnityPlayer.currentActivity = null;
        CommonUtility.setActivity(activity);
        assertSame(activity, CommonUtility.getActivity());
    }
}
