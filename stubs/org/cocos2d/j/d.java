// Stand-in for the cocos2d engine's rectangle (nothing is drawn here); written for this game's calls.
package org.cocos2d.j;

public class d {
	private final float x, y, width, height;

	private d(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static d a(float x, float y, float width, float height) {
		return new d(x, y, width, height);
	}

	/**
	 * Whether the rectangle holds the point; its right and top edges lie outside it.
	 */
	public static boolean a(d rect, c point) {
		return point.a >= rect.x && point.a < rect.x + rect.width && point.b >= rect.y && point.b < rect.y + rect.height;
	}
}
