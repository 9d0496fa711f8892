/*
 * Receives the purchase SDK callbacks for the wbqbandroid activity and passes on only the billing
 * result. Every other callback is left empty. Codes 102 and 104 count as success and forward the
 * map's "Paycode" entry, and any other code is reported as a failure.
 */
package com.gardabex.wbdrnew;

import android.content.Context;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class WiPayBack implements OnPurchaseListener {
	
	private wbqbandroid activity;
	
	public WiPayBack(Context context){
			// The cast throws ClassCastException unless the Context is a wbqbandroid.
			activity = (wbqbandroid)context;
	}
	

	@Override
	public void onAfterApply() {}

	@Override
	public void onBeforeApply() {}

	@Override
	public void onBeforeDownload() {}

	@Override
	public void onUnsubscribeFinish(int code) {}

	@Override
	public void onAfterDownload(){}
	
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		switch(code){
		case 102:case 104:
			String paycode = (String)arg1.get("Paycode");
		activity.onBillingSuccess(paycode);
			break;
		default:		//fail
			activity.onBillingFail();
			break;
		}
	}

	@Override
	public void onInitFinish(int code) {}
	
	@Override
	public void onQueryFinish(int code, HashMap result) {}

}
