// Stand-in for the cocos2d engine: waits for its duration.
package org.cocos2d.a.d;

public class a extends b {
	private a(float duration) {
		super(duration);
	}

	public static a d(float duration) {
		return new a(duration);
	}

	@Override
	protected void update(float t) {
	}

	@Override
	public a g() {
		return new a(duration);
	}
}
