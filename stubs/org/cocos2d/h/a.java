// Stand-in for the cocos2d engine's sound engine: it accepts the game's calls, and nothing is
// decoded or played.
package org.cocos2d.h;

import android.content.Context;

public class a {
	private static final a engine = new a();

	public static a a() {
		return engine;
	}

	/** Preloads an effect. */
	public void a(Context context, int resId) {
	}

	/** Preloads a background sound. */
	public void c(Context context, int resId) {
	}

	/** Plays an effect. */
	public void b(Context context, int resId) {
	}

	/** Plays a background sound. */
	public void a(Context context, int resId, boolean loop) {
	}

	/** Pauses the background sound. */
	public void b() {
	}

	/** Resumes the background sound. */
	public void c() {
	}

	/** Releases the background sounds. */
	public void d() {
	}

	/** Releases the effects. */
	public void e() {
	}

	/** Sets the background volume. */
	public void b(float volume) {
	}

	/** Sets the effects volume. */
	public void a(float volume) {
	}
}
