package com.alvaza.games.candysaga.ui;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class StageNumberSprite extends h {

	public StageNumberSprite(int level, int stage) {
		super("loadstage.png", true);
		addNumbers(level, stage);
	}

	/**
	 * Labels anchored at x 0 grow rightward from x 130 and x 330, whatever the digit count.
	 */
	private void addNumbers(int level, int stage) {
		CCBitmapFontAtlas scoreLabel = CCBitmapFontAtlas.bitmapFontAtlas(level + "", "gamenumber.fnt");
		scoreLabel.setAnchorPoint(0.0f, 0.5f);
		scoreLabel.setPosition(130.0f, 70.0f);
		addChild(scoreLabel);

		CCBitmapFontAtlas stageLabel = CCBitmapFontAtlas.bitmapFontAtlas(stage + "", "gamenumber.fnt");
		stageLabel.setAnchorPoint(0.0f, 0.5f);
		stageLabel.setPosition(330.0f, 70.0f);
		addChild(stageLabel);
	}
}
