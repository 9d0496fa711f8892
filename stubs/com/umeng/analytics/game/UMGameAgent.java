/* Stand-in for the Umeng game analytics service: logs each call and sends nothing. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	/**
	 * Each call only logs here; Umeng's agent tracks sessions for upload.
	 */
	public static void init(Context context) {
		Log.i("UMGameAgent", "init " + context);
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "onPause " + context);
	}

	public static void onResume(Context context) {
		Log.i("UMGameAgent", "onResume " + context);
	}
}
