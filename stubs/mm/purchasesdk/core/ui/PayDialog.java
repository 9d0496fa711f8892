/* Stand-in for the billing SDK's pay dialog: one confirm button, handled by PurchaseClickListener. */
package mm.purchasesdk.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class PayDialog extends Dialog {
	final Context mContext;
	final HashMap<String, String> mPayParams = new HashMap<String, String>();
	final Purchase mPayInfo;

	public PayDialog(Context context, String payCode, Purchase payInfo) {
		super(context);
		mContext = context;
		mPayInfo = payInfo;
		mPayParams.put("Paycode", payCode);
		setTitle(payCode);
		Button confirm = new Button(context);
		confirm.setId(android.R.id.button1);
		confirm.setText("确认支付");
		confirm.setOnClickListener(new PurchaseClickListener(this));
		setContentView(confirm);
	}

	void dismissDialog() {
		dismiss();
	}

	void onConfirmClick(View v) {
		Log.i("PayDialog", "confirmed " + mPayParams);
	}
}
