// Stand-in for the cocos2d engine's sprite frame cache: no atlas or image is read.
package org.cocos2d.f;

import java.util.HashMap;

public class j {
	private static final j cache = new j();

	private final HashMap<String, i> frames = new HashMap<String, i>();

	public static j a() {
		return cache;
	}

	/**
	 * Takes an atlas by name. No file is read: its frames are made when first asked for.
	 */
	public void a(String plist) {
	}

	/**
	 * The frame of that name, made once and kept.
	 */
	public i b(String name) {
		i frame = frames.get(name);
		// An unknown name makes a new frame here, whereas the engine's cache gives null.
		if (frame == null) {
			frame = new i(name);
			frames.put(name, frame);
		}
		return frame;
	}
}
