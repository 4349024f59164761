/*
 * Shows the current level number and its target score before play, then hands over to the game
 * scene. The constructor reads GameData.currentLevel, builds two groups (a level bar with its
 * number, and a target bar with its score), and prepares slideAction. onEnter runs slideAction.g()
 * on each group. Only the level group's sequence then calls ccsgamestart, which switches to
 * SCENE_ID_GAME.
 */
package com.alvaza.games.candysaga.scene;

import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.SceneManager;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class LoadLevelLayer extends org.cocos2d.d.b {
	
	/**
	 * Copied once from GameData.currentLevel, so later changes to currentLevel do not affect this
	 * layer.
	 */
	private int level;
	/**
	 * Built from the offset (0, -470) with the values 1.0 and 0.5.
	 */
	private org.cocos2d.a.b.c slideAction;
	private org.cocos2d.f.f levelGroup;
	private org.cocos2d.f.f targetGroup;
	
	public LoadLevelLayer() {
		// loadLevel must run first because buildLabels reads level. slideAction must exist before
		// onEnter uses it.
		loadLevel();
		addBackground();
		buildLabels();
		createSlide();
	}

	private void addBackground() {
		h background = h.a("background_main.jpg",true);
		background.setPosition(240, 400);
		addChild(background);		
	}

	private void loadLevel() {
		level = GameData.currentLevel;
	}

	private void createSlide() {
		slideAction = org.cocos2d.a.b.c.a(org.cocos2d.a.d.c.a(1.0f,org.cocos2d.j.c.c(0,-470)),0.5f);
	}

	private void buildLabels() {
		levelGroup = org.cocos2d.f.f.node();

		final h levelBar = h.a("loadlevel.png",true);

		final CCBitmapFontAtlas levelLabel = CCBitmapFontAtlas
				.bitmapFontAtlas(" " + level, "gamenumber.fnt");
		levelBar.setPosition(190, 950);
		// The number sits 90 to the right of the bar's centre and 3 lower.
		levelLabel.setPosition(280, 947);
		levelGroup.addChild(levelBar);
		levelGroup.addChild(levelLabel);
	
		targetGroup = org.cocos2d.f.f.node();

		// The target score is looked up for the level this layer copied, not read from GameData
		// again later.
		final int targetScore = GameData.getTargetScore(level);

		final h targetBar = h.a("loadtarget.png",true);
		
		final CCBitmapFontAtlas targetScoreLabel = CCBitmapFontAtlas
				.bitmapFontAtlas(" " + targetScore, "gamenumber.fnt");
		targetBar.setPosition(160, 850);
		// The score sits 170 to the right of the target bar's centre and 3 lower.
		targetScoreLabel.setPosition(330, 847);
		targetGroup.addChild(targetBar);
		targetGroup.addChild(targetScoreLabel);
		
		addChild(levelGroup);
		addChild(targetGroup);
	}
	
	private void runTransitions() {
		// Each group gets its own result of slideAction.g() instead of sharing slideAction itself.
		targetGroup.runAction(slideAction.g());
		// Only the level group's action ends with the ccsgamestart callback, so the scene switch
		// happens once.
		levelGroup.runAction(org.cocos2d.a.d.f.a(
				slideAction.g(),
				org.cocos2d.a.c.a.a(this, "ccsgamestart")));
	}

	/**
	 * Named by the "ccsgamestart" string in runTransitions, so it must stay public and match that
	 * string.
	 */
	public void ccsgamestart() {
		SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_GAME);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// The transitions start on entering the scene, not in the constructor.
		runTransitions();
	}

}
