/*
 * These are plain static fields with no locking. As statics they outlive any one activity, so
 * GamePlayTest resets the two lifecycle flags before each launch.
 */
package com.alvaza.games.candysaga.data;

/**
 * State shared by the activity, its receiver and its dialogs.
 */
public class AppState {
	/**
	 * Set between onStop and onStart.
	 */
	public static boolean inBackground = false;
	/**
	 * Set while the lock screen covers the game, so onResume leaves it paused.
	 */
	public static boolean screenLocked = false;

	/**
	 * The rating page: opened as a web page unless useMarket is set.
	 */
	public static boolean useMarket = false;
	/**
	 * The rate dialog's positive button opens this address in an ACTION_VIEW intent, as
	 * GamePlayTest checks.
	 */
	public static String rateUrl = "https://play.google.com/store/apps/details?id=com.star.games.popstargame";
	public static String marketUrl = "market://details?id=com.star.games.popstargame";
}
