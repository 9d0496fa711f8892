/* Stand-in for the billing SDK: the billing service is not rebuilt; an order shows the pay dialog
 * and its payment always answers unpaid. */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.core.config.SdkConfig;
import mm.purchasesdk.core.ui.PayDialog;

public class Purchase {
	private static final Purchase instance = new Purchase();
	private OnPurchaseListener listener;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i("Purchase", "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		// Ignores its listener, so onInitFinish never arrives, unlike the SDK's init.
		Log.i("Purchase", "init");
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		this.listener = listener;
		SdkConfig.setPending(Boolean.valueOf(true));
		new PayDialog(context, payCode, this).show();
	}

	/** The listener of the order being paid. */
	public OnPurchaseListener getPayInfo() {
		return listener;
	}
}
