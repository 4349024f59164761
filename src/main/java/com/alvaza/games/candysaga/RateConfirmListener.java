/*
 * Opens a rating page when the rate dialog's positive button is pressed. AppState.useMarket
 * chooses between a view intent on AppState.rateUrl and an intent on AppState.marketUrl that also
 * carries the new-task and clear-top flags.
 */
package com.alvaza.games.candysaga;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvaza.games.candysaga.data.AppState;

import org.cocos2d.f.b;

class RateConfirmListener implements DialogInterface.OnClickListener {

	final RateDialog rateDialog;
	
	RateConfirmListener(RateDialog dialog) {
		this.rateDialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent;
		if (!AppState.useMarket) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.rateUrl));
		} else {
			intent = new Intent();
        	intent.setData(Uri.parse(AppState.marketUrl));
        	// start in a new task
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The intent is started only when this call returns non-null. Otherwise the press has no
		// effect, and the dialog is not dismissed here.
		if(b.e().b() != null) {
        	b.e().b().startActivity(intent);
    	}
	}

}
