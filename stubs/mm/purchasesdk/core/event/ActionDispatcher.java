/* Stand-in for the billing SDK's action dispatcher: logs the action it is given. */
package mm.purchasesdk.core.event;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ActionDispatcher {
	public static final String ACTION_PAY = "pay";
	public static final String ACTION_SHOW_DIALOG = "show_dialog";

	public static void dispatch(Context context, HashMap<String, String> params, String action) {
		Log.i("ActionDispatcher", action + " " + params);
	}
}
