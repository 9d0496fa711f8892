/*
 * Shows a full-screen translucent dialog built from the xy_pic_wall layout on the activity given
 * to the constructor; each startShowWall call makes and shows a new dialog, which tapping its
 * imageButton1 dismisses.
 */
package com.gardabex.adVideo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.gardabex.wbdrnew.R;

public class XyWall {
	private Activity activity;

	public XyWall(Activity activity) {
		this.activity = activity;
	}

	public void startShowWall() {
		final Dialog wall = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		wall.setContentView(R.layout.xy_pic_wall);
		wall.findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wall.dismiss();
			}
		});
		wall.show();
	}
}
