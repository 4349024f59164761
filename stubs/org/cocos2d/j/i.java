// Stand-in for the cocos2d engine's colour: nothing is drawn here, so no colour is kept.
package org.cocos2d.j;

public class i {
	public static i a(int r, int g, int b, int alpha) {
		return new i();
	}
}
