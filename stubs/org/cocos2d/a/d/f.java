// Stand-in for the cocos2d engine: runs its actions one after another.
package org.cocos2d.a.d;

import org.cocos2d.a.g;

public class f extends g {
	private final g[] actions;
	private int index;

	private f(g[] actions) {
		this.actions = actions;
	}

	public static f a(g... actions) {
		return new f(actions);
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		index = 0;
		actions[0].start(node);
	}

	@Override
	public float step(float dt) {
		float left = dt;
		while (index < actions.length) {
			left = actions[index].step(left);
			if (left < 0) {
				return left;
			}
			if (++index < actions.length) {
				actions[index].start(target);
			}
		}
		return left;
	}

	@Override
	public f g() {
		g[] copies = new g[actions.length];
		for (int n = 0; n < actions.length; ++n) {
			copies[n] = actions[n].g();
		}
		return new f(copies);
	}
}
