// Stand-in for the cocos2d engine's toggle menu item: no image is drawn.
package org.cocos2d.e;

public class e extends c {
	private final int count;
	private int index;

	private e(Object target, String selector, int count) {
		super(target, selector);
		this.count = count;
	}

	public static e a(Object target, String selector, c... items) {
		return new e(target, selector, items.length);
	}

	/**
	 * Chooses the item shown.
	 */
	public void a(int index) {
		this.index = index;
	}

	/**
	 * Shows the next item, wrapping round, then calls the selector with the toggle.
	 */
	@Override
	void activate() {
		index = (index + 1) % count;
		super.activate();
	}
}
