// Stand-in for the cocos2d engine's menu item (nothing is drawn here); written for this game's calls.
package org.cocos2d.e;

/**
 * Activating the item calls its target's public method named by the selector, with the item.
 */
public class c extends org.cocos2d.f.f {
	/**
	 * Half the width and height of an item: no image is read, so every frame is 80 x 80.
	 */
	static final float HALF_SIZE = 40.0f;

	private final Object target;
	private final String selector;

	c(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	/**
	 * Whether the item's box holds the point, given in its menu's space.
	 */
	boolean holds(float x, float y) {
		org.cocos2d.j.c at = getPositionRef();
		return Math.abs(x - at.a) <= HALF_SIZE && Math.abs(y - at.b) <= HALF_SIZE;
	}

	void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(selector, e);
		}
	}
}
