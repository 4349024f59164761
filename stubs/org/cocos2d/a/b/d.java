// Stand-in for the cocos2d engine: an eased action. Nothing is drawn here, so it runs its inner
// action unchanged.
package org.cocos2d.a.b;

import org.cocos2d.a.g;

public class d extends g {
	protected final g inner;

	protected d(g inner) {
		this.inner = inner;
	}

	public static d a(g action) {
		return new d(action);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		inner.start(node);
	}

	@Override
	public float step(float dt) {
		return inner.step(dt);
	}

	@Override
	public d g() {
		return new d(inner.g());
	}
}
