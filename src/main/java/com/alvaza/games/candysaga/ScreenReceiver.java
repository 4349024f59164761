/*
 * Tracks the lock screen through the shared AppState flags. Screen-off marks the game locked. The
 * user-present broadcast clears that mark and calls MainActivity.resumeGame, unless
 * AppState.inBackground says the activity is stopped.
 */
package com.alvaza.games.candysaga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvaza.games.candysaga.data.AppState;

/**
 * Keeps the game paused while the lock screen covers it, and resumes it once the lock screen is
 * dismissed.
 */
class ScreenReceiver extends BroadcastReceiver {

	final MainActivity activity;

	ScreenReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			AppState.screenLocked = true;
		} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			AppState.screenLocked = false;
			// An unlock while the activity is stopped only clears the flag.
			if (!AppState.inBackground) {
				activity.resumeGame();
			}
		}
	}

}
