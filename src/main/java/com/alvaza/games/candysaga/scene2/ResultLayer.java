/*
 * Layer for SCENE_ID_LEVEL_SELECT whose only child is a LevelSelectLayer made at construction.
 */
package com.alvaza.games.candysaga.scene2;

import com.alvaza.games.candysaga.scene.LevelSelectLayer;

public class ResultLayer extends org.cocos2d.d.c {

	public ResultLayer() {
		addLevelSelectLayer();
	}

	private void addLevelSelectLayer() {
		addChild(new LevelSelectLayer());
	}
}
