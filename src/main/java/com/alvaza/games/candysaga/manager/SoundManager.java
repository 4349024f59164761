/*
 * Maps ten game sound ids to raw resource ids in a static SparseIntArray filled by the private
 * constructor, and passes those resources to the object from a.a() for preloading and playback.
 * getInstance must run before playEffect or playLoopingEffect, since soundIds stays null until the
 * constructor runs. The background pause and resume calls first read the sound preference,
 * defaulting to true.
 */
package com.alvaza.games.candysaga.manager;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import org.cocos2d.f.b;
import org.cocos2d.h.a;

import com.star.games.popstargame.R;

public class SoundManager {

	public static final int SOUND_ID_MENU_BG = 1;
	public static final int SOUND_ID_BOARD_BG = 2;
	public static final int SOUND_ID_CLICK = 3;
	public static final int SOUND_ID_SELECTED = 4;
	public static final int SOUND_ID_BOOM = 5;
	public static final int SOUND_ID_ACHIEVED = 6;
	public static final int SOUND_ID_CHEERS = 7;
	public static final int SOUND_ID_GAMEOVER = 8;
	public static final int SOUND_ID_GAMEWIN = 9;
	public static final int SOUND_ID_SCORE = 10;
	public static SparseIntArray soundIds;

	private static SoundManager instance = null;

	private SoundManager() {
		soundIds = new SparseIntArray();
		soundIds.put(SOUND_ID_MENU_BG, R.raw.gamemenubg);
		soundIds.put(SOUND_ID_BOARD_BG, R.raw.gamebg);
		soundIds.put(SOUND_ID_CLICK, R.raw.click);
		soundIds.put(SOUND_ID_SELECTED, R.raw.btnselect);
		soundIds.put(SOUND_ID_BOOM, R.raw.btnboom);
		soundIds.put(SOUND_ID_ACHIEVED, R.raw.gameachieved);
		soundIds.put(SOUND_ID_CHEERS, R.raw.gamecheers);
		soundIds.put(SOUND_ID_GAMEOVER, R.raw.gameover);
		soundIds.put(SOUND_ID_GAMEWIN, R.raw.gamewin);
		soundIds.put(SOUND_ID_SCORE, R.raw.score);
	}

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void release() {
		a.a().b();
		a.a().e();
		a.a().d();
	}

	private void setVolumes() {
		a engine = a.a();
		engine.b(0.5f);
		engine.a(1.0f);
	}

	public void playEffect(int effect) {
		try {
			// SparseIntArray.get returns 0 for an unmapped id, so any id outside 1 to 10 takes the
			// logging branch instead of playing.
			if (soundIds.get(effect) > 0) {
				int source = soundIds.get(effect);
				a.a().b(b.e().b(), source);
			} else {
				Log.e("game", "sound source null");
			}
		} catch (Exception e) {
			// Exceptions from the lookup or the call are logged rather than thrown;
			// playLoopingEffect has no such guard.
			Log.e("game", e.toString());
		}
	}

	public void playLoopingEffect(int effect, boolean loop) {
		if (soundIds.get(effect) > 0) {
			a.a().a(b.e().b(), soundIds.get(effect), loop);
		} else {
			Log.e("game", "sound source null");
		}
	}

	// The two background tracks are preloaded differently from the short effects
	public void preload(Context context) {
		a am = a.a();
		setVolumes();
		int size = soundIds.size();
		for (int i = 0; i < size; ++i) {
			int resId = soundIds.valueAt(i);
			// Resource ids are compared, not sound ids, so the two background tracks go through
			// am.c and every other entry through am.a.
			if (R.raw.gamemenubg == resId || R.raw.gamebg == resId) {
				am.c(context, resId);
			} else {
				am.a(context, resId);
			}
		}
	}

	public void pauseBackgroundMusic() {
		// The cast needs "sound" stored as a Boolean; with nothing stored, the default true lets
		// the call through.
		if ((Boolean) PreferenceStore.getInstance().getValue("sound", true)) {
			a.a().b();
		}
	}

	public void resumeBackgroundMusic() {
		if ((Boolean) PreferenceStore.getInstance().getValue("sound", true)) {
			a.a().c();
		}
	}

}
