// Stand-in for the cocos2d engine: repeats its action for ever.
package org.cocos2d.a.a;

import org.cocos2d.a.g;

public class c extends g {
	private final g inner;

	private c(g inner) {
		this.inner = inner;
	}

	public static c a(g action) {
		return new c(action);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		inner.start(node);
	}

	@Override
	public float step(float dt) {
		if (inner.step(dt) >= 0) {
			inner.start(target);
		}
		return -1;
	}

	@Override
	public c g() {
		return new c(inner.g());
	}
}
