/*
 * Handles the exit dialog's positive button: it closes the dialog, then finishes the activity held
 * by the owning ExitDialog.
 */
package com.alvaza.games.candysaga;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final ExitDialog exitDialog;
	
	ExitConfirmListener(ExitDialog exitDialog) {
		this.exitDialog = exitDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Reaches the activity through the ExitDialog passed in the constructor.
		exitDialog.activity.finish();
	}

}
