// Stand-in for the ad banner view: there is no ad service here, so it shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * The size and ad unit ID are dropped, while the ads library's banner uses them to size itself
	 * and request ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
