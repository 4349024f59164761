/*
 * Layer for SCENE_ID_HIGH_SCORES whose only child is one HighScoreLayer.
 */
package com.alvaza.games.candysaga.scene2;

import com.alvaza.games.candysaga.scene.HighScoreLayer;

public class StageMapLayer extends org.cocos2d.d.c {

	public StageMapLayer() {
		addContent();
	}

	private void addContent() {
		addChild(new HighScoreLayer());
	}

}
