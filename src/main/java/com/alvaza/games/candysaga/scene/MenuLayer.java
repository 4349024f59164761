/*
 * Builds the main menu: a background, play and rate buttons, and a music toggle. The toggle's
 * first state comes from the stored "sound" preference, which defaults to true. The menu is
 * created hidden, and onEnter shows it after starting the looping menu music when sound is on.
 * Every button reports to ccsmenuselect, which tells them apart by tag. Tag 1 opens level select,
 * 4 asks MainActivity for the rate dialog, and 5 flips the sound preference and pauses or restarts
 * the music.
 */
package com.alvaza.games.candysaga.scene;

import com.alvaza.games.candysaga.MainActivity;
import com.alvaza.games.candysaga.manager.PreferenceStore;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;

import org.cocos2d.f.h;

public class MenuLayer extends org.cocos2d.d.b {
	
	private org.cocos2d.e.a menu;
	private org.cocos2d.a.b.c slideAction;
	
	public MenuLayer() {
		addBackground();
		addMenuButtons();
		createSlide();
	}

	private void addBackground() {
		h logo = h.a("background_menu.png", true);
		logo.setPosition(240, 400);
		// Z order -2 keeps the background behind the menu, which is added without a z value.
		addChild(logo,-2);
	}

	private void createSlide() {
		slideAction = org.cocos2d.a.b.c.a(org.cocos2d.a.d.c.a(1.8f, org.cocos2d.j.c.c(0,-450)), 0.5f);
	}

	private void addMenuButtons() {
		// play
		final org.cocos2d.e.d playItem = org.cocos2d.e.d.a(
				h.a("play_0.png", true), 
				h.a("play_1.png", true), 
				this, "ccsmenuselect");
		playItem.setTag(1);
		playItem.setPosition(240, 260);
		// rate
		final org.cocos2d.e.d rateItem = org.cocos2d.e.d.a(
				h.a("rate.png", true), 
				h.a("rate.png", true), 
				this, "ccsmenuselect");
		// Tags 1, 4 and 5 must match the cases in ccsmenuselect.
		rateItem.setTag(4);
		rateItem.setPosition(190, 120);
		// sound
		final h on = h.a("button_music.png",true); 
		final h on2 = h.a("button_music.png", true); 
		final h off = h.a("button_music_disabled.png",true);
		final h off2 = h.a("button_music_disabled.png", true);
		final org.cocos2d.e.e toggle = org.cocos2d.e.e.a(this, "ccsmenuselect", 
				org.cocos2d.e.d.a(on, on2), 
				org.cocos2d.e.d.a(off, off2));
		final boolean sound = (Boolean) PreferenceStore.getInstance().getValue(
				"sound", true);
		// Index 0 goes with the "on" images and 1 with the disabled ones, in the order they are
		// passed to the toggle.
		if (sound) {
			toggle.a(0);
		} else {
			toggle.a(1);
		}
		toggle.setPosition(290, 120);
		toggle.setTag(5);
		// adds the menu to the layer
		menu = org.cocos2d.e.a.a(playItem, rateItem, toggle);
		menu.setPosition(0, 0);
		// Stays hidden until onEnter calls ccsgamestart.
		menu.setVisible(false);
		addChild(menu);
	}

	private void playMenuMusic() {
		final boolean sound = (Boolean) PreferenceStore.getInstance().getValue(
				"sound", true);
		if (sound) {
			SoundManager.getInstance().playLoopingEffect(SoundManager.SOUND_ID_MENU_BG, true);
		}
	}

	protected void showRateDialog() {
		SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
		// The activity method runs only when this call returns non-null. The cast requires the
		// result to be a MainActivity.
		if(org.cocos2d.f.b.e().b() != null) {
    		((MainActivity) org.cocos2d.f.b.e().b()).showRateDialog();
    	}

	}

	public void ccsgamestart() {
		menu.setVisible(true);
	}

	/**
	 * Named by the "ccsmenuselect" string given to each item, so it must stay public. Any other
	 * tag does nothing.
	 */
	public void ccsmenuselect(Object sender) {
		switch ( ((org.cocos2d.e.c) sender).getTag() ) {
		case 1:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
			break;
		case 4:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			showRateDialog();
			break;
		case 5:
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			// The stored preference decides the direction, not the toggle's shown state. Stored
			// true becomes false and the music pauses; stored false becomes true and the looping
			// menu music restarts.
			final boolean sound = (Boolean) PreferenceStore.getInstance().getValue(
					"sound", true);
			if (sound) {
				SoundManager.getInstance().pauseBackgroundMusic();
				PreferenceStore.getInstance().putValue("sound",
						Boolean.valueOf(false));
			} else {
				SoundManager.getInstance().playLoopingEffect(SoundManager.SOUND_ID_MENU_BG, true);
				PreferenceStore.getInstance().putValue("sound",
						Boolean.valueOf(true));
			}
			break;
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		playMenuMusic();
		// Here this only makes the menu visible.
		ccsgamestart();
	}

}
