/* Stand-in for the billing SDK's listener: the calls that the SDK makes to the game. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onBeforeApply();

	void onBeforeDownload();

	void onUnsubscribeFinish(int code);

	void onAfterDownload();

	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);
}
