/*
 * Builds and shows the rating prompt. MainActivity.showRateDialog posts it to the UI thread. Its
 * positive button goes to RateConfirmListener and its negative button to RateCancelListener, and
 * each listener is given this object.
 */
package com.alvaza.games.candysaga;

import android.app.AlertDialog;

import com.star.games.popstargame.R;

class RateDialog implements Runnable {

	final MainActivity activity;
	
	RateDialog(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        // The title, message and both button labels come from string resources on the activity.
        AlertDialog alert = new AlertDialog.Builder(activity)
		        .setTitle(activity.getResources().getText(R.string.rate_title))
		        .setMessage(activity.getResources().getText(R.string.rate_message))
		        .setPositiveButton(activity.getResources().getText(R.string.rate_positive), new RateConfirmListener(this))
		        .setNegativeButton(activity.getResources().getText(R.string.rate_negative), new RateCancelListener(this))
		        .create();
        alert.show();
	}
	
}
