/*
 * Builds and shows the exit confirmation dialog. MainActivity posts it to the UI thread as a
 * Runnable when back is pressed and SceneManager does not handle it. Its positive and negative
 * buttons go to ExitConfirmListener and ExitCancelListener.
 */
package com.alvaza.games.candysaga;

import android.app.AlertDialog;

import com.star.games.popstargame.R;

class ExitDialog implements Runnable {

	final MainActivity activity;
	
	ExitDialog(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        // All four texts come from string resources. Both listeners receive this object, so the
        // confirm listener can reach the activity.
        AlertDialog alert = new AlertDialog.Builder(activity)
		        .setTitle(activity.getResources().getText(R.string.dialog_title))
		        .setMessage(activity.getResources().getText(R.string.dialog_message))
		        .setPositiveButton(activity.getResources().getText(R.string.dialog_positive), new ExitConfirmListener(this))
		        .setNegativeButton(activity.getResources().getText(R.string.dialog_negative), new ExitCancelListener(this))
		        .create();
        alert.show();
	}
	
}
