/*
 * Home scene layer whose only content is a MenuLayer added at construction.
 */
package com.alvaza.games.candysaga.scene2;

import com.alvaza.games.candysaga.scene.MenuLayer;

public class HomeLayer extends org.cocos2d.d.c {
	public HomeLayer() {
		addMenuLayer();
	}

	private void addMenuLayer() {
		addChild(new MenuLayer());
	}

}
