// Stand-in for the cocos2d engine: an eased action with a rate. Nothing is drawn here, so it runs
// its inner action unchanged.
package org.cocos2d.a.b;

import org.cocos2d.a.g;

public class c extends d {
	private c(g inner) {
		super(inner);
	}

	public static c a(g action, float rate) {
		return new c(action);
	}

	@Override
	public c g() {
		return new c(inner.g());
	}
}
