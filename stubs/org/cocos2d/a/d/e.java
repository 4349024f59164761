// Stand-in for the cocos2d engine: scales its node to a size over its duration.
package org.cocos2d.a.d;

public class e extends b {
	private final float endScale;
	private float startScale;

	private e(float duration, float endScale) {
		super(duration);
		this.endScale = endScale;
	}

	public static e a(float duration, float scale) {
		return new e(duration, scale);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		startScale = node.getScale();
	}

	@Override
	protected void update(float t) {
		target.setScale(startScale + (endScale - startScale) * t);
	}

	@Override
	public e g() {
		return new e(duration, endScale);
	}
}
