/*
 * Shows a long toast reporting a failed save. MainActivity.showSaveError posts it to the UI
 * thread.
 */
package com.alvaza.games.candysaga;

import android.widget.Toast;

class SaveErrorToast implements Runnable {

	final MainActivity activity;
	
	SaveErrorToast(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		CharSequence text = "save faild";
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(activity, text, duration).show();
	}

}
