package mm.purchasesdk.core.ui;

import android.view.View;
import mm.purchasesdk.core.event.ActionDispatcher;
import mm.purchasesdk.core.task.PaymentTask;
import mm.purchasesdk.core.config.SdkConfig;

/**
 * Reacts to a click in the pay dialog by dispatching a pay or show-dialog action and, if not
 * logged in, starting a PaymentTask.
 */
final class PurchaseClickListener implements View.OnClickListener {
	final PayDialog owner;

	PurchaseClickListener(PayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {

		// ACTION_PAY is sent when the config is disabled or blocked; otherwise ACTION_SHOW_DIALOG.
		if (!SdkConfig.isEnabled() || SdkConfig.isBlocked())
			ActionDispatcher.dispatch(owner.mContext, owner.mPayParams,
					ActionDispatcher.ACTION_PAY);
		else
			ActionDispatcher.dispatch(owner.mContext, owner.mPayParams,
					ActionDispatcher.ACTION_SHOW_DIALOG);
		if (!SdkConfig.isLoggedIn())
			new PaymentTask(owner.mContext, owner.mPayInfo.getPayInfo(),
					owner.mPayParams).execute(owner.mContext, owner.mPayParams);
		// The pending flag is cleared before the dialog closes and the owner's confirm handler
		// gets the clicked view.
		SdkConfig.setPending(Boolean.valueOf(false));
		owner.dismissDialog();
		owner.onConfirmClick(v);

	}

}
