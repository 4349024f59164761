/*
 * Layer for SCENE_ID_LOAD_LEVEL whose only child is a LoadLevelLayer.
 */
package com.alvaza.games.candysaga.scene2;

import com.alvaza.games.candysaga.scene.LoadLevelLayer;

public class HelpLayer extends org.cocos2d.d.c {

	public HelpLayer() {
		addLoadLevelLayer();
	}

	private void addLoadLevelLayer() {
		addChild(new LoadLevelLayer());
	}
}
