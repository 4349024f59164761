// Stand-in for the cocos2d engine: moves its node by a distance over its duration.
package org.cocos2d.a.d;

public class c extends b {
	private final float dx, dy;
	private float startX, startY;

	private c(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static c a(float duration, org.cocos2d.j.c delta) {
		return new c(duration, delta.a, delta.b);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		startX = node.getPositionRef().a;
		startY = node.getPositionRef().b;
	}

	@Override
	protected void update(float t) {
		target.setPosition(startX + dx * t, startY + dy * t);
	}

	@Override
	public c g() {
		return new c(duration, dx, dy);
	}
}
