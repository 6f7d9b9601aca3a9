/*
 * Keeps a clock offset in minutes in the default SharedPreferences and caches it in memory. Reads
 * fill the cache under a lock. Writes and preference change notifications clear the cache so the
 * next read loads it again. getCorrectedTimeMillis adds the offset to the system clock.
 */
package app.otp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 时间校正的存储，保存在默认的SharedPreferences中并缓存在内存里。
 */
public class TimeCorrectionStore implements SharedPreferences.OnSharedPreferenceChangeListener{
	public static final String PREF_KEY_TIME_CORRECTION = "timeCorrectionMinutes";
	private final SharedPreferences prefs;
	private final Object lock = new Object();
	private Integer cachedMinutes;

	public TimeCorrectionStore(Context ctx){
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Registered so that edits to the key from elsewhere reset the cache through
		// onSharedPreferenceChanged.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * 获取应用了时间校正的本地时间。
	 * @return 校正后的时间（毫秒）
	 */
	public long getCorrectedTimeMillis() {
		long currentTime = System.currentTimeMillis();
		int minutesOffset = getTimeCorrectionMinutes();
		// Example: an offset of -2 minutes adds -2 * 60 * 1000 = -120000 ms.
		return currentTime + (minutesOffset * 60 * 1000);
	}

	/**
	 * 获取当前存储的时间校正，以分钟为单位。
	 * @return 校正时间调整到本地时间分钟。
	 */
	public int getTimeCorrectionMinutes(){
		synchronized(lock){
			if(cachedMinutes == null)
				try{
					// A missing key reads as 0, which means no correction.
					cachedMinutes = prefs.getInt(PREF_KEY_TIME_CORRECTION, 0);
				}catch(ClassCastException e){
					// The value may be stored as a string.
					cachedMinutes = Integer.valueOf(prefs.getString(PREF_KEY_TIME_CORRECTION, "0"));
				}
			
			return cachedMinutes;
		}
	}

	/**
	 * 设置存储的时间校正。
	 * @param minutes 时间校正（分钟）
	 */
	public void setTimeCorrectionMinutes(final int minutes) {
		synchronized(lock){
			prefs.edit().putInt(PREF_KEY_TIME_CORRECTION, minutes).apply();
			// Clearing the cache, rather than setting it, makes the next read go back to the
			// preferences.
			cachedMinutes = null;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only this key drops the cache; changes to other keys leave it alone.
		if(key.equals(PREF_KEY_TIME_CORRECTION))
			cachedMinutes = null;
	}
}
