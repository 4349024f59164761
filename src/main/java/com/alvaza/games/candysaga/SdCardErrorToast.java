/*
 * Shows a long toast saying the SD card is not ready. MainActivity.showSdCardError posts it to the
 * UI thread.
 */
package com.alvaza.games.candysaga;

import android.widget.Toast;

class SdCardErrorToast implements Runnable {

	final MainActivity activity;
	
	SdCardErrorToast(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		CharSequence text = "SDcard is not ready";
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(activity, text, duration).show();
	}

}
