/* Stand-in for the Umeng analytics service: logs each call and sends nothing. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
		// Only logs here; Umeng's agent records the event for upload.
		Log.i("MobclickAgent", "onEvent " + eventId);
	}
}
