package com.Common.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers that read the host activity from Unity and derive a country code and a persisted
 * device ID.
 */
public class CommonUtility {
	protected static UUID uuid;
	protected final static String PREFS_FILE = "device_id";
	protected final static String PREFS_DEVICE_ID = "device_id";
	private static final String TYPE_ANDROID_ID = "1";
	private static final String TYPE_DEVICE_ID = "2";
	private static final String TYPE_RANDOM_UUID = "3";
	private static String deviceType = "0"; //默认是0： 获取ID不成功的时候，就是0
	private static Activity m_Activity;

	public static void setActivity(Activity t_Activity) {
		if (m_Activity == null) {
			m_Activity = t_Activity;
		}
	}

	public static Activity getActivity() {
		Activity t_Activity = null;

		try {
			// Looks up UnityPlayer.currentActivity by reflection; when that gives no activity, such as
			// the class or field being absent, the one given to setActivity is returned.
			Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			java.lang.reflect.Field currentActivityField = unityPlayerClass.getDeclaredField("currentActivity");
			t_Activity = (Activity)currentActivityField.get(unityPlayerClass);
		} catch (Exception e) {
			
		}
		return t_Activity != null ? t_Activity : m_Activity;
	}


	/**
	 * 返回玩家国家
	 * @return 国家码
	 */
	public static String GetCountry() {
	    TelephonyManager tm = (TelephonyManager) CommonUtility.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String c_Country = tm.getSimCountryIso(); // 先获取sim卡的国家，没有再去获取系统默认国家。
		if (c_Country == null || c_Country.isEmpty())
		{
			c_Country = Locale.getDefault().getCountry();		
		}
		else{
			// The system locale's country is returned as is, and only the SIM value is
			// upper-cased.
			c_Country = c_Country.toUpperCase();
		}
		return c_Country;
	}
	/**
	 * Computes the ID once, caches it in memory and in the device_id prefs file, and returns the
	 * stored value on later calls and later launches.
	 */
	public static String DeviceUuidFactory() {
		if (uuid == null) {
			synchronized (CommonUtility.class) {
				if (uuid == null) {
					final SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
					final String id = prefs.getString(PREFS_DEVICE_ID, null);
					if (id != null) {
						// Use the ids previously computed and stored in the
						// prefs file
						uuid = UUID.fromString(id);

					} else {
						final String value = Settings.Secure.getString(getActivity().getContentResolver(),
								Settings.Secure.ANDROID_ID);
						// Try to get the some hardware info
						try {// Android ID
							// If the ID equals this constant, a random UUID is used instead.
							if(!"9774d56d682e549c".equals(value))
							{
								deviceType = TYPE_ANDROID_ID;
								// A name-based UUID, so the same Android ID always gives the same
								// UUID.
								uuid = UUID.nameUUIDFromBytes(value.getBytes("utf8"));
							}
							else
							{
								// This Android ID is not usable, fall back to a random UUID
								deviceType = TYPE_RANDOM_UUID;
								uuid = UUID.randomUUID();
							}

						} catch (UnsupportedEncodingException e) {
							// If all else fails, this random id generator will
							// save the id to shared
							// preference
							deviceType = TYPE_RANDOM_UUID;
							uuid = UUID.randomUUID();

						} finally {
							// The type digit replaces the first hex digit, so the id stays a 36-character UUID.
							uuid = UUID.fromString(deviceType + uuid.toString().substring(1));
						}
						// Save the UUID here
						prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
					}
				}
			}
		}

		Log.d("DeviceUuidFactory", "------>获取的设备ID号为：" + uuid.toString());
		return uuid.toString();
	}

}
