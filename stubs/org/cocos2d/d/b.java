// Stand-in for the cocos2d engine's layer: a node that can take touches.
package org.cocos2d.d;

import android.view.MotionEvent;

public class b extends org.cocos2d.f.f {
	private boolean touchEnabled;

	/**
	 * Turns this layer's touches on or off; they are off at first.
	 */
	public void b(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	/**
	 * Called by the director for each touch down while this layer takes touches.
	 */
	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}
}
