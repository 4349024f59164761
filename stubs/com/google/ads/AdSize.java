// Stand-in for the ad banner's size: there is no ad service here.
package com.google.ads;

public final class AdSize {
	/**
	 * Carries no dimensions, unlike the ads library's BANNER, which is 320 x 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
