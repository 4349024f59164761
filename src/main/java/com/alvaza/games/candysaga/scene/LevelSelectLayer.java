/*
 * Builds the stage-select screen: the shared background and bars, then four buttons whose tags
 * route through ccsmenuselect. Tag 1 resets GameData for a new run and tag 2 loads the saved run,
 * each before opening the game scene, whose layer reads that data when built. Tag 3 opens high
 * scores and tag 4 returns home. onEnter starts the menu music when the sound preference is on.
 */
package com.alvaza.games.candysaga.scene;

import org.cocos2d.f.h;

import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.PreferenceStore;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;

public class LevelSelectLayer extends org.cocos2d.d.b {

	/**
	 * 设置背景，加入按钮
	 */
	public LevelSelectLayer() {
		this.addBackground();
		this.addLevelButtons();
	}
	
	private void addBackground() {
		h menuBackground = h.a("background_main.png", true);
		menuBackground.setPosition(240, 400);
		this.addChild(menuBackground, -2);
		
		h headerBar = h.a("tiao1.png", true);
		headerBar.setAnchorPoint(0.5f, 1.0f);
		headerBar.setPosition(240, 800);
		
		h footerBar = h.a("tiao2.png", true);
		footerBar.setAnchorPoint(0.5f, 0.0f);
		footerBar.setPosition(240, 0);
		
		org.cocos2d.f.f barsNode = org.cocos2d.f.f.node();
		barsNode.addChild(headerBar);
		barsNode.addChild(footerBar);
		
		this.addChild(barsNode);
	}
	
	private void addLevelButtons() {
		//  star button - level1
		org.cocos2d.e.d newGameItem = org.cocos2d.e.d.a(
				h.a("button_level1_01.png", true),
				h.a("button_level1_02.png", true),
				this, "ccsmenuselect");
		// Tags 1 to 4 are the case values in ccsmenuselect; any other tag does nothing.
		newGameItem.setTag(1);
		newGameItem.setPosition(240, 500);
		
		//  star button - level2
		org.cocos2d.e.d continueItem = org.cocos2d.e.d.a(
				h.a("button_level2_01.png", true),
				h.a("button_level2_02.png", true),
				this, "ccsmenuselect");
		continueItem.setTag(2);
		continueItem.setPosition(240, 360);
		
		//  star button - level3
		org.cocos2d.e.d highScoresItem = org.cocos2d.e.d.a(
				h.a("button_level3_01.png", true),
				h.a("button_level3_02.png", true),
				this, "ccsmenuselect");
		highScoresItem.setTag(3);
		highScoresItem.setPosition(240, 220);
		
		//  back button
		org.cocos2d.e.d backButton = org.cocos2d.e.d.a(
				h.a("button_home_01.png", true),
				h.a("button_home_02.png", true),
				this, "ccsmenuselect");
		backButton.setTag(4);
		backButton.setPosition(64, 765);
		
		// All four items name one handler by string, so it must keep the name ccsmenuselect.
		org.cocos2d.e.a menu = org.cocos2d.e.a.a(newGameItem,  continueItem, highScoresItem, backButton);
		menu.setPosition(0, 0);
		
		this.addChild(menu);
	}
	//播放音乐
	private void playMenuMusic() {
		PreferenceStore ps = PreferenceStore.getInstance();
		Boolean on = (Boolean) ps.getValue("sound", true);
		if (on) {
			SoundManager.getInstance().playLoopingEffect(SoundManager.SOUND_ID_MENU_BG, true);
		}
	}
	//菜单是为了做关卡的选择
	public void ccsmenuselect(Object sender) {
		switch (((org.cocos2d.e.c)sender).getTag()) {
		case 1:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			// Must run before the scene switch, since GameLayer's constructor reads
			// GameData.currentLevel, currentScore and board.
			GameData.newGame();
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_GAME);
			break;
		case 2:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			// Same order rule as case 1: the loaded state must be in GameData before the game
			// scene builds its layer.
			GameData.loadSavedGame();
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_GAME);
			break;
		case 3:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_HIGH_SCORES);
			break;
		case 4:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_HOME);
			break;

		default:
			
			break;
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		
		this.playMenuMusic();
		this.b(true);
	}
}
