/* Stand-in for the Umeng update service: logs the call and checks nothing. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	/**
	 * Only logs; Umeng's agent asks its server for a newer version.
	 */
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update " + context);
	}
}
