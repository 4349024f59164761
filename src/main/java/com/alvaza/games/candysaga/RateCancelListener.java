/*
 * Handles the rate dialog's negative button by dismissing the dialog without opening anything.
 */
package com.alvaza.games.candysaga;

import android.content.DialogInterface;

class RateCancelListener implements DialogInterface.OnClickListener {

	final RateDialog rateDialog;
	
	RateCancelListener(RateDialog dialog) {
		this.rateDialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}
	
}
