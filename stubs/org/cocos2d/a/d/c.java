// Stand-in for the cocos2d engine: moves its node by a distance over its duration.
package org.cocos2d.a.d;

public class c extends d {
	private final float dx, dy;

	private c(float duration, float dx, float dy) {
		super(duration, 0, 0);
		this.dx = dx;
		this.dy = dy;
	}

	public static c a(float duration, org.cocos2d.j.c delta) {
		return new c(duration, delta.a, delta.b);
	}

	/**
	 * The point to move to is where the node stands now plus the distance.
	 */
	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		endX = startX + dx;
		endY = startY + dy;
	}

	@Override
	public c g() {
		return new c(duration, dx, dy);
	}
}
