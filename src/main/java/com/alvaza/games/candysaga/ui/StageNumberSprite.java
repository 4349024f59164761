/*
 * Sprite on loadstage.png that shows a level number and a target score as two bitmap-font labels
 * on one row.
 */
package com.alvaza.games.candysaga.ui;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class StageNumberSprite extends h {

	public StageNumberSprite(int level, int targetScore) {
		super("loadstage.png", true);
		addNumbers(level, targetScore);
	}

	private void addNumbers(int level, int targetScore) {
		CCBitmapFontAtlas levelLabel = CCBitmapFontAtlas.bitmapFontAtlas(level + "", "gamenumber.fnt");
		// Anchor (0, 0.5) pins each label's left edge, so longer numbers grow rightward from x 130
		// and x 330 on the row at y 70.
		levelLabel.setAnchorPoint(0.0f, 0.5f);
		levelLabel.setPosition(130.0f, 70.0f);
		addChild(levelLabel);

		CCBitmapFontAtlas targetLabel = CCBitmapFontAtlas.bitmapFontAtlas(targetScore + "", "gamenumber.fnt");
		targetLabel.setAnchorPoint(0.0f, 0.5f);
		targetLabel.setPosition(330.0f, 70.0f);
		addChild(targetLabel);
	}
}
