// Stand-in for the cocos2d engine's colour layer: nothing is drawn, so the colour is not kept.
package org.cocos2d.d;

public class a extends b {
	public a(org.cocos2d.j.i color) {
	}
}
