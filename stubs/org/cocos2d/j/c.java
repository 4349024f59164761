// Stand-in for the cocos2d engine's point (nothing is drawn here); written for this game's calls.
package org.cocos2d.j;

/**
 * A point: a is x and b is y.
 */
public class c {
	public float a;
	public float b;

	private c(float x, float y) {
		a = x;
		b = y;
	}

	public static c c(float x, float y) {
		return new c(x, y);
	}

	/**
	 * p minus q.
	 */
	public static c c(c p, c q) {
		return new c(p.a - q.a, p.b - q.b);
	}

	public static boolean a(c p, c q) {
		return p.a == q.a && p.b == q.b;
	}
}
