/* Stand-in for the billing SDK's payment task: no billing service is reachable, so every payment
 * answers unpaid to the order's listener. */
package mm.purchasesdk.core.task;

import android.content.Context;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class PaymentTask {
	/** The stand-in's only answer; paid would be 102 or 104. */
	public static final int UNPAID = 401;
	private final OnPurchaseListener listener;

	public PaymentTask(Context context, OnPurchaseListener listener, HashMap<String, String> params) {
		this.listener = listener;
	}

	public void execute(Context context, HashMap<String, String> params) {
		listener.onBillingFinish(UNPAID, params);
	}
}
