/*
 * Hosts the native Cocos2d-x game and connects it to purchasing, analytics, update checks and an
 * ad wall, all set up in onCreate. The game and the billing callbacks talk to the activity through
 * message codes on the static handler. PayHandler turns each code into a toast, the ad wall or a
 * purchase order. sendSmsBuyMoney maps a purchase index to a paycode, stores it in buyIndex and
 * places the order. WiPayBack then calls onBillingSuccess or onBillingFail. Those report an item
 * number to the game through Cocos2dxHelper.setSmsBuyResult and queue a toast through the same
 * handler.
 */
package com.gardabex.wbdrnew;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;
import com.gardabex.adVideo.XyWall;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class wbqbandroid extends Cocos2dxActivity{
	
	/**
	 * Stays null until onCreate runs, so sendCheckFeeMessage must not be called before then.
	 */
	public static Handler handler = null;
	private XyWall xywall;
	private Context context;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public static Purchase purchase;
	private WiPayBack mListener;
	/**
	 * Holds the last requested index so onBillingSuccess can still identify the item when the SDK
	 * returns no Paycode.
	 */
	private static int buyIndex;
	
	static 
	{
		// Runs once when the class is initialised, before any activity instance exists, so the
		// native code is loaded ahead of onCreate.
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// The handler is built on the UI thread, so the toasts and SDK calls it dispatches run on
		// that thread's looper.
		handler = new PayHandler(this);
		context = this;
		mListener = new WiPayBack(this);
		purchase = Purchase.getInstance();
		try {
			// App info is set before init, and a failure of either step is only logged, so startup
			// continues.
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		xywall = new XyWall(this);
		UMGameAgent.init(this);
		UmengUpdateAgent.update(this);
	}
	
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}
	
	public static class PayHandler extends Handler {
	    /**
	     * The weak reference keeps queued messages from holding the activity in memory.
	     */
	    WeakReference<wbqbandroid> mActivity;

	    PayHandler(wbqbandroid activity) {
	        mActivity = new WeakReference<wbqbandroid>(activity);
	    }

	    @Override
	    public void handleMessage(Message msg) {
	        wbqbandroid theActivity = mActivity.get();
	        // Codes 0, 4 and 5 show toasts, 1 to 3 trigger actions, and anything above 32 is a
	        // purchase index; 6 to 32 are ignored.
	        if (msg.what == 0)
	        {
	        	theActivity.showInfo(0);
	        }
	        else if(msg.what == 1)
	        {
	        	theActivity.gotoMoreGame();
	        }
	        else if(msg.what == 2)
	        {
	        	theActivity.playXywall();
	        }
	        else if(msg.what == 3)
	        {
	        	theActivity.getMusicControl();
	        }
	        else if(msg.what == 4)
	        {
	        	theActivity.showInfo(4);
	        }
	        else if(msg.what == 5)
	        {
	        	theActivity.showInfo(5);
	        }
	        else if(msg.what > 32)
	        {
	        	theActivity.sendSmsBuyMoney(msg.what);
	        }
	    }
	}
	
	public void playXywall()
	{
		xywall.startShowWall();
	}
	
	public void showInfo(int type)
	{
		// This default text is used for type 0 and for every type except 4 and 5.
		String note = "当前关卡不能便用此技能";
		
		if(type == 4)
		{
			note = "购买成功,物品已获得";
		}
		else if(type == 5)
		{
			note = "购买失败或交易取消";
		}
		
		Toast toast = Toast.makeText(this, note, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public void gotoMoreGame()
	{
	}

	public void getMusicControl(){
		Cocos2dxHelper.setSmsBuyResult(102);
	}

	public void sendSmsBuyMoney(int index)
	{	
		// The index is stored before ordering so the success path can fall back on it.
		buyIndex = index;
		String code = null;
		// The mapping does not follow numeric order. Indexes 33, 34, 40, 35, 36, 37, 39, 50 and 51
		// take paycode suffixes 01 to 09 in that sequence, so index 40 orders suffix 03.
		if(index == 33)
			code = "30000830260501";
		else if(index == 34)
			code = "30000830260502";
		else if(index == 40)
			code = "30000830260503";
		else if(index == 35)
			code = "30000830260504";
		else if(index == 36)
			code = "30000830260505";
		else if(index == 37)
			code = "30000830260506";
		else if(index == 39)
			code = "30000830260507";
		else if(index == 50)
			code = "30000830260508";
		else if(index == 51)
			code = "30000830260509";
		try {
			// The outcome comes back through mListener.onBillingFinish.
			purchase.order(context, code, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onBillingFail()
	{
		sendCheckFeeMessage(5);
		// Reports 0 to the game, meaning no item was granted.
		Cocos2dxHelper.setSmsBuyResult(0);
	}
	
	public void onBillingSuccess(String billingCode)
	{
		// Defaults of item 1 and "wbqbevent30" apply to paycode suffix 01 and to any unmatched
		// code.
		int bindex = 1;
		String eventName = "wbqbevent30";
		// With a non-empty Paycode the item comes from the code. For example, "30000830260503"
		// gives bindex 7 and "wbqbevent33", which matches buyIndex 40 in the fallback branch.
		if(billingCode != null && !billingCode.equals(""))
		{
			if(billingCode.equals("30000830260507")){	
				   eventName = "wbqbevent34";
				   bindex = 6;
				}
		    else if(billingCode.equals("30000830260501")){	 
		    	       bindex = 1;
		    	   }
		    else if(billingCode.equals("30000830260502")){	 
		    	    eventName = "wbqbevent31";
				    bindex = 2;
		    	}
		    else if(billingCode.equals("30000830260503")){	 
		    	 eventName = "wbqbevent33";
				 bindex = 7;
		    	}
		    else if(billingCode.equals("30000830260504")){
		    	    eventName = "wbqbevent25";
				    bindex = 3;
		    	}
		    else if(billingCode.equals("30000830260505")){	 
		    	    eventName = "wbqbevent26";
				    bindex = 4;
		    	}
		    else if(billingCode.equals("30000830260506")){	 
		    	    eventName = "wbqbevent27";
				    bindex = 5;
		    	}
		    else if(billingCode.equals("30000830260508")){
		    	    eventName = "wbqbevent35";
				     bindex = 10;
		    	}
		    else if(billingCode.equals("30000830260509")){
		    	    eventName = "wbqbevent36";
				    bindex = 11;
		    	}
		}
		else
		{
			if(buyIndex == 33)
			{
				bindex = 1;
			}
			else if(buyIndex == 34)
			{
				eventName = "wbqbevent31";
				bindex = 2;
			}
			else if(buyIndex == 39)
			{
				eventName = "wbqbevent34";
				bindex = 6;
			}
			else if(buyIndex == 35)
			{
				eventName = "wbqbevent25";
				bindex = 3;
			}
			else if(buyIndex == 36)
			{
				eventName = "wbqbevent26";
				bindex = 4;
			}
			else if(buyIndex == 37)
			{
				eventName = "wbqbevent27";
				bindex = 5;
			}
			else if(buyIndex == 40)
			{
				eventName = "wbqbevent33";
				bindex = 7;
			}
			else if(buyIndex == 50)
			{
				eventName = "wbqbevent35";
				bindex = 10;
			}
			else if(buyIndex == 51)
			{
				eventName = "wbqbevent36";
				bindex = 11;
			}
		}
		// The toast is queued first, then the game receives the item number and the analytics
		// event is logged.
		sendCheckFeeMessage(4);
		Cocos2dxHelper.setSmsBuyResult(bindex);
		MobclickAgent.onEvent(this, eventName);
	}

	public static void sendCheckFeeMessage(int code)
	{
		Message msg = new Message();
		// Code 4 or 5 shows a purchase toast, while a code above 32 would start a new order.
		msg.what = code;
		handler.sendMessage(msg);
	}
}
