/*
 * Shows the high score screen: a background, a title bar at the top, a heading image, a home
 * button, and ten score rows read from GameData.bestScores. Pressing the home button calls
 * ccsmenuselect by name. It identifies the button by tag 4, plays a click and switches to the
 * level select scene.
 */
package com.alvaza.games.candysaga.scene;

import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class HighScoreLayer extends org.cocos2d.d.b {

	public HighScoreLayer() {
		initWidgets();
        addScoreLabels();
	}
	
	private void initWidgets() {
		// background
		final h background = h.a("background_main.png",true);
		background.setPosition(240, 400);
		// Z order -2 keeps the background behind every child added without a z value.
		addChild(background,-2);
		
		// title
		final h scoreBar = h.a("tiao1.png",true);
		// The anchor is the top centre, so the position y 800 is where the bar's top edge sits.
		scoreBar.setAnchorPoint(0.5f, 1.0f);
		scoreBar.setPosition(240, 800);
		org.cocos2d.f.f barNode = org.cocos2d.f.f.node();
		barNode.addChild(scoreBar);
		addChild(barNode);
			
		final h highScores = h.a("hscores.png",true);
		highScores.setScale(1.4f);
		highScores.setPosition(240, 675);
		addChild(highScores);
		
		// home button
		final org.cocos2d.e.d homeItem = org.cocos2d.e.d.a(
				h.a("button_home_01.png", true), 
				h.a("button_home_02.png", true), 
				this, "ccsmenuselect");
		// Tag 4 is the value ccsmenuselect switches on. Changing one means changing the other.
		homeItem.setTag(4);
		homeItem.setPosition(64, 765);
		
		final org.cocos2d.e.a menu = org.cocos2d.e.a.a(homeItem);
		menu.setPosition(0, 0);
		addChild(menu);
	}
	
	private void addScoreLabels() {
		// Reads bestScores[0] to bestScores[9], so it needs at least ten entries. Rows sit 50 apart,
		// from y 600 down to y 150.
		for (int count = 0; count < 10; count++) {
			CCBitmapFontAtlas highScoreLabel = CCBitmapFontAtlas
					.bitmapFontAtlas(" " + GameData.bestScores[count],
							"hscorenumber.fnt");
			// For example, row 0 is at y 600, row 3 at 450, and row 9 at 150.
			highScoreLabel.setPosition(240, 600 - 50 * count);
			this.addChild(highScoreLabel);
		}
	}

	/**
	 * Named by the "ccsmenuselect" string given to the home item, so it must stay public and keep
	 * this name. Any tag other than 4 does nothing.
	 */
	public void ccsmenuselect(Object sender) {
		switch ( ((org.cocos2d.e.c) sender).getTag() ) {
		case 4:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
			break;
		}
	}

}
