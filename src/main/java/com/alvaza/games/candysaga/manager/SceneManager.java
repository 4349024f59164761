/*
 * Keeps a single SceneManager that turns a numeric scene id into a new layer object handed to
 * b.e().b, and records the last two ids in static fields. onBackPressed reads currentScene to pick
 * the next scene, so currentScene stays accurate only while every scene change goes through
 * switchScene.
 */
package com.alvaza.games.candysaga.manager;

import org.cocos2d.f.b;

import com.alvaza.games.candysaga.scene2.HelpLayer;
import com.alvaza.games.candysaga.scene2.HomeLayer;
import com.alvaza.games.candysaga.scene2.PauseLayer;
import com.alvaza.games.candysaga.scene2.ResultLayer;
import com.alvaza.games.candysaga.scene2.StageMapLayer;

public class SceneManager {
	public static final int SCENE_ID_HOME = 0;
	public static final int SCENE_ID_LEVEL_SELECT = 1;
	public static final int SCENE_ID_LOAD_LEVEL = 2;
	public static final int SCENE_ID_GAME = 3;
	public static final int SCENE_ID_HIGH_SCORES = 4;

	public static int previousScene = 0;
	public static int currentScene = 0;

	private static SceneManager instance = null;

	public static SceneManager getInstance() {
		if (instance == null) {
			instance = new SceneManager();
		}
		return instance;
	}

	/**
	 * An id outside 0 to 4 creates no layer, yet it still becomes currentScene and pushes the old
	 * id into previousScene.
	 */
	public void switchScene(int scene) {
		switch (scene) {
		case SCENE_ID_HOME:
			b.e().b(new HomeLayer());
			break;
		case SCENE_ID_LEVEL_SELECT:
			b.e().b(new ResultLayer());
			break;
		case SCENE_ID_LOAD_LEVEL:
			b.e().b(new HelpLayer());
			break;
		case SCENE_ID_GAME:
			b.e().b(new PauseLayer());
			break;
		case SCENE_ID_HIGH_SCORES:
			b.e().b(new StageMapLayer());
			break;
		}
		previousScene = currentScene;
		currentScene = scene;
	}

	// Returns false only on the home scene, where the back key is not handled
	public boolean onBackPressed() {
		switch (currentScene) {
		case SCENE_ID_LEVEL_SELECT:
			switchScene(SCENE_ID_HOME);
			return true;
		case SCENE_ID_GAME:
			((PauseLayer) b.e().d()).toggle();
			return true;
		case SCENE_ID_HIGH_SCORES:
			switchScene(SCENE_ID_LEVEL_SELECT);
			return true;
		case SCENE_ID_HOME:
			break;
		// Reached for SCENE_ID_LOAD_LEVEL and any unknown id.
		default:
			switchScene(SCENE_ID_HOME);
			return true;
		}
		return false;
	}

}
