// Stand-in for the cocos2d engine's sprite: it keeps the frame it shows, and nothing is drawn.
package org.cocos2d.f;

public class h extends f {
	private i frame;

	/**
	 * Shows the frame of that name from the frame cache.
	 */
	public h(String frameName, boolean fromCache) {
		// fromCache is ignored, so the name is always looked up in the frame cache; the engine
		// loads an image file by that name when the flag is false.
		frame = j.a().b(frameName);
	}

	public static h a(String frameName, boolean fromCache) {
		return new h(frameName, fromCache);
	}

	public void b(i frame) {
		this.frame = frame;
	}
}
