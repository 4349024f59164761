// Stand-in for the cocos2d engine's sprite menu item: no image is drawn.
package org.cocos2d.e;

import org.cocos2d.f.h;

public class d extends c {
	private d(Object target, String selector) {
		super(target, selector);
	}

	public static d a(h normal, h selected, Object target, String selector) {
		return new d(target, selector);
	}

	/**
	 * An item for a toggle, which activates it in its place.
	 */
	public static d a(h normal, h selected) {
		return new d(null, null);
	}
}
