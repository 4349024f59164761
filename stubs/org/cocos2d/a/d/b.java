// Stand-in for the cocos2d engine: the base of the actions that last a given time.
package org.cocos2d.a.d;

import org.cocos2d.a.g;

public abstract class b extends g {
	protected final float duration;
	private float elapsed;

	protected b(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(org.cocos2d.f.f node) {
		super.start(node);
		elapsed = 0;
	}

	@Override
	public float step(float dt) {
		elapsed += dt;
		update(duration > 0 ? Math.min(1.0f, elapsed / duration) : 1.0f);
		return elapsed - duration;
	}

	/**
	 * Sets the node as it stands at the fraction t (0 to 1) of the duration.
	 */
	protected abstract void update(float t);
}
