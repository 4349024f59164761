/*
 * Handles the exit dialog's negative button by dismissing the dialog and nothing else, so the game
 * keeps running.
 */
package com.alvaza.games.candysaga;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	
	final ExitDialog exitDialog;
	
	ExitCancelListener(ExitDialog exitDialog) {
		this.exitDialog = exitDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
