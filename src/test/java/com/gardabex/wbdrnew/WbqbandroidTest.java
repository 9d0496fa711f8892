/*
 * Checks how the game activity handles the codes the native game sends to
 * wbqbandroid.sendCheckFeeMessage, reading results from toasts, dialogs and the lines the billing,
 * analytics and engine classes log under their own class names. Each test gets a freshly set-up
 * activity from the field, and the static SdkConfig switches are put back afterwards. Billing runs
 * either through the pay dialog's confirm button or by calling WiPayBack.onBillingFinish directly
 * with a paid code.
 */
package com.gardabex.wbdrnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;

import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.core.config.SdkConfig;
import mm.purchasesdk.core.event.ActionDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WbqbandroidTest {
	/**
	 * JUnit builds a new instance per test, so every test starts from its own resumed activity.
	 */
	private final ActivityController<wbqbandroid> app = Robolectric.buildActivity(wbqbandroid.class).setup();

	/**
	 * These fields are static, so a value that one test sets would otherwise remain for the tests
	 * after it.
	 */
	@After
	public void resetBilling() {
		SdkConfig.enabled = true;
		SdkConfig.blocked = false;
		SdkConfig.loggedIn = false;
	}

	private static void send(int code) {
		wbqbandroid.sendCheckFeeMessage(code);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Null when nothing was logged under the tag, which noPaymentWhenLoggedIn relies on.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
	}

	@Test
	public void startsAndShowsTheGamesToasts() {
		assertTrue(lastLog("UMGameAgent").startsWith("onResume"));
		assertTrue(lastLog("UmengUpdateAgent").startsWith("update"));
		// Codes 0, 4 and 5 give the can't-use-this-skill-here, purchase-succeeded and
		// purchase-failed-or-cancelled toasts.
		send(0);
		assertToast("当前关卡不能便用此技能");
		send(4);
		assertToast("购买成功,物品已获得");
		send(5);
		assertToast("购买失败或交易取消");
	}

	@Test
	public void code3TellsTheGame102() {
		send(3);
		assertEquals("setSmsBuyResult 102", lastLog("Cocos2dxHelper"));
	}

	@Test
	public void pauseReachesTheAnalytics() {
		app.pause();
		assertTrue(lastLog("UMGameAgent").startsWith("onPause"));
	}

	@Test
	public void code2ShowsTheAdWallAndCloseClosesIt() {
		send(2);
		Dialog wall = ShadowDialog.getLatestDialog();
		assertTrue(wall.isShowing());
		assertNotNull(wall.findViewById(R.id.imageView1));
		wall.findViewById(R.id.imageButton1).performClick();
		assertFalse(wall.isShowing());
	}

	/** Orders with the game's code, confirms, and gives the one action dispatched. */
	private static String buyAndConfirm(int code) {
		// Cleared first so the single ActionDispatcher entry counted below belongs to this order.
		ShadowLog.clear();
		send(code);
		Dialog pay = ShadowDialog.getLatestDialog();
		assertTrue(pay.isShowing());
		pay.findViewById(android.R.id.button1).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(pay.isShowing());
		assertEquals(Boolean.FALSE, SdkConfig.pending);
		List<ShadowLog.LogItem> actions = ShadowLog.getLogsForTag("ActionDispatcher");
		assertEquals(1, actions.size());
		assertTrue(actions.get(0).msg.endsWith("{Paycode=30000830260507}"));
		// Entries read "action params", so "pay {Paycode=30000830260507}" yields "pay".
		return actions.get(0).msg.split(" ")[0];
	}

	@Test
	public void buyingShowsThePayDialogAndEndsUnpaid() {
		assertEquals(ActionDispatcher.ACTION_SHOW_DIALOG, buyAndConfirm(39));
		assertToast("购买失败或交易取消");
		assertEquals("setSmsBuyResult 0", lastLog("Cocos2dxHelper"));
	}

	@Test
	public void confirmPaysWhenDisabledOrBlocked() {
		// Either switch alone makes confirm dispatch a direct pay instead of another dialog.
		SdkConfig.enabled = false;
		assertEquals(ActionDispatcher.ACTION_PAY, buyAndConfirm(39));
		SdkConfig.enabled = true;
		SdkConfig.blocked = true;
		assertEquals(ActionDispatcher.ACTION_PAY, buyAndConfirm(39));
	}

	@Test
	public void noPaymentWhenLoggedIn() {
		// Logs were cleared inside buyAndConfirm, so null means the game got no result at all.
		SdkConfig.loggedIn = true;
		buyAndConfirm(39);
		assertEquals(null, lastLog("Cocos2dxHelper"));
	}

	private void assertPaid(int code, String paycode, String result, String event) {
		ShadowLog.clear();
		HashMap<String, String> answer = new HashMap<String, String>();
		answer.put("Paycode", paycode);
		new WiPayBack(app.get()).onBillingFinish(code, answer);
		ShadowLooper.idleMainLooper();
		assertToast("购买成功,物品已获得");
		assertEquals("setSmsBuyResult " + result, lastLog("Cocos2dxHelper"));
		assertEquals("onEvent " + event, lastLog("MobclickAgent"));
	}

	@Test
	public void paidGivesTheItemOfThePayCodeOrOfTheLastOrder() {
		assertPaid(102, "30000830260508", "10", "wbqbevent35");
		assertPaid(104, "30000830260503", "7", "wbqbevent33");
		// With an empty or null Paycode the item follows the last order: code 36 gives item 4 and
		// event 26, code 51 gives 11 and event 36.
		send(36);
		assertPaid(102, "", "4", "wbqbevent26");
		send(51);
		assertPaid(104, null, "11", "wbqbevent36");
	}
}
