// Stand-in for the cocos2d engine: moves its node to a point over its duration.
package org.cocos2d.a.d;

public class d extends b {
	protected float startX, startY, endX, endY;

	d(float duration, float endX, float endY) {
		super(duration);
		this.endX = endX;
		this.endY = endY;
	}

	public static d b(float duration, org.cocos2d.j.c position) {
		return new d(duration, position.a, position.b);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		startX = node.getPositionRef().a;
		startY = node.getPositionRef().b;
	}

	@Override
	protected void update(float t) {
		target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}

	@Override
	public d g() {
		return new d(duration, endX, endY);
	}
}
