package com.alvaza.games.candysaga.scene;

import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.SceneManager;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

/**
 * Shows the current level and its target score. Once the actions from onEnter finish, it switches
 * to scene 3.
 */
public class LoadLevelLayer extends org.cocos2d.d.b {
	
	private int level;
	private org.cocos2d.a.b.c spinAction;
	private org.cocos2d.f.f leftGroup;
	private org.cocos2d.f.f rightGroup;
	
	public LoadLevelLayer() {
		// loadLevel must run first because buildLabels reads level. spinAction must exist before
		// onEnter uses it.
		loadLevel();
		addBackground();
		buildLabels();
		createSpin();
	}

	private void addBackground() {
		h background = h.a("background_main.jpg",true);
		background.setPosition(240, 400);
		addChild(background);		
	}

	private void loadLevel() {
		level = GameData.currentLevel;
	}

	private void createSpin() {
		spinAction = org.cocos2d.a.b.c.a(org.cocos2d.a.d.c.a(1.0f,org.cocos2d.j.c.c(0,-470)),0.5f);
	}

	private void buildLabels() {
		leftGroup = org.cocos2d.f.f.node();

		final h targetBar = h.a("loadlevel.png",true);

		final CCBitmapFontAtlas targetTitle = CCBitmapFontAtlas
				.bitmapFontAtlas(" " + level, "gamenumber.fnt");
		targetBar.setPosition(190, 950);
		targetTitle.setPosition(280, 947);
		leftGroup.addChild(targetBar);
		leftGroup.addChild(targetTitle);
	
		rightGroup = org.cocos2d.f.f.node();

		// The target is read once, at construction, for the level captured by loadLevel.
		final int targetScore = GameData.getTargetScore(level);

		final h targetBar2 = h.a("loadtarget.png",true);
		
		final CCBitmapFontAtlas targetScoreLabel = CCBitmapFontAtlas
				.bitmapFontAtlas(" " + targetScore, "gamenumber.fnt");
		targetBar2.setPosition(160, 850);
		targetScoreLabel.setPosition(330, 847);
		rightGroup.addChild(targetBar2);
		rightGroup.addChild(targetScoreLabel);
		
		addChild(leftGroup);
		addChild(rightGroup);
	}
	
	private void runTransitions() {
		rightGroup.runAction(spinAction.g());
		// Only the left group's action ends with the ccsgamestart callback, so the scene switch
		// happens once.
		leftGroup.runAction(org.cocos2d.a.d.f.a(
				spinAction.g(),
				org.cocos2d.a.c.a.a(this, "ccsgamestart")));
	}

	/**
	 * Reached by the name "ccsgamestart" in runTransitions, so renaming it stops the switch.
	 */
	public void ccsgamestart() {
		SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_GAME);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		runTransitions();
	}

}
