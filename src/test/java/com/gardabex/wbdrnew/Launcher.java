/*
 * Drives the game activity through steps taken from a system property, printing after each any
 * newly shown toast and whether the latest dialog is open, so a sequence can be watched rather
 * than asserted.
 */
package com.gardabex.wbdrnew;

import android.app.Dialog;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game activity as Android would, then plays -Dcodes: a number is what the native game
 * sends to sendCheckFeeMessage, "close" taps the ad wall's close button, "ok" the pay dialog's
 * confirm button. Run: mvn -q test -Dtest=Launcher -Dcodes=0,2,close,33,ok
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		// Echoes Log output to stdout, so lines logged by the game and its libraries print between
		// the steps.
		ShadowLog.stream = System.out;
		ActivityController<wbqbandroid> app = Robolectric.buildActivity(wbqbandroid.class).setup();
		Toast shown = null;
		// The empty default, used when -Dcodes is not given, splits into one empty item and runs
		// nothing; items left empty by doubled commas are skipped the same way.
		for (String item : System.getProperty("codes", "").split(",")) {
			if (item.isEmpty())
				continue;
			System.out.println("> " + item);
			// close and ok need a dialog already shown; any other item must parse as an int or the
			// test stops.
			if (item.equals("close"))
				ShadowDialog.getLatestDialog().findViewById(R.id.imageButton1).performClick();
			else if (item.equals("ok"))
				ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
			else
				wbqbandroid.sendCheckFeeMessage(Integer.parseInt(item));
			ShadowLooper.idleMainLooper();
			// Compared by identity, so each toast prints once even when later steps show none.
			if (ShadowToast.getLatestToast() != shown) {
				shown = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			System.out.println("dialog showing: " + (dialog != null && dialog.isShowing()));
		}
		app.pause();
	}
}
