// Stand-in for the cocos2d engine's menu (nothing is drawn here); written for this game's calls.
package org.cocos2d.e;

import android.view.MotionEvent;

/**
 * A layer holding menu items, taking touches from the start.
 */
public class a extends org.cocos2d.d.b {
	private final c[] items;

	private a(c[] items) {
		this.items = items;
		for (c item : items) {
			addChild(item);
		}
		b(true);
	}

	public static a a(c... items) {
		return new a(items);
	}

	/**
	 * Activates the first item whose box holds the touch.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Activates on touch down, where cocos2d's menu waits for the touch to end.
		org.cocos2d.j.c point = org.cocos2d.f.b.e().a(org.cocos2d.j.c.c(event.getX(), event.getY()));
		org.cocos2d.j.c at = getPositionRef();
		for (c item : items) {
			if (item.holds(point.a - at.a, point.b - at.b)) {
				item.activate();
				return true;
			}
		}
		return false;
	}
}
