/*
 * Hosts the game. onCreate makes the window fullscreen and keeps the screen on. It stacks the
 * cocos2d GL view under a banner ad at the bottom centre, loads stored preferences and game data,
 * preloads sheets and sounds, and starts HomeLayer. onStart and onStop keep AppState.inBackground
 * current, and onResume restarts the game and music only when neither inBackground nor
 * screenLocked is set. Error toasts and the rate dialog are posted with runOnUiThread, so callers
 * off the UI thread can request them. The back key goes to SceneManager first, and the exit dialog
 * opens only when that returns false.
 */
package com.alvaza.games.candysaga;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvaza.games.candysaga.data.AppState;
import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.scene2.HomeLayer;
import com.alvaza.games.candysaga.manager.PreferenceStore;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2d.f.b;
import org.cocos2d.f.j;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {

	private CCGLSurfaceView glView;
	/**
	 * Receives user-present and screen-off broadcasts. It is registered at the end of onCreate
	 * with this activity.
	 */
	private BroadcastReceiver screenReceiver;
	private LinearLayout adLayout;

	/**
	 * Called from onResume and from ScreenReceiver once the lock screen is dismissed, when the
	 * activity is in the foreground and the screen is unlocked.
	 */
	void resumeGame() {
		b.e().l();
		SoundManager.getInstance().resumeBackgroundMusic();
	}

	public void showSdCardError() {
		runOnUiThread(new SdCardErrorToast(this));
	}

	public void showSaveError() {
		runOnUiThread(new SaveErrorToast(this));
	}

	public void showRateDialog() {
		runOnUiThread(new RateDialog(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// keep screen on
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// build view
		glView = new CCGLSurfaceView(this);

		// The ad container is sized to its content, pinned to the parent's bottom edge and centred
		// horizontally.
		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// 创建一个AdView, 设置标准的尺寸, 每一个合作伙伴都有各自的ID.
		adLayout = new LinearLayout(this);
		AdView adView = new AdView(this, AdSize.BANNER,"YOUR_AD_UNIT_ID");
		adView.setBackgroundColor(Color.TRANSPARENT);
		adLayout.addView(adView);
		// 启动一个通用的广告请求.
		adView.loadAd(new AdRequest());

		// glView is added before the ad layout, so the ad is drawn on top of the game view.
		final RelativeLayout parent = new RelativeLayout(this);
		parent.addView(glView);
		parent.addView(adLayout, adParams);
		setContentView(parent);
		
		// init all game data
		PreferenceStore.getInstance().init(this);
		GameData.init();
		GameData.loadProgress();
		GameData.loadScores();
		GameData.loadBoard();

		b.e().a(glView);

		j cache = j.a();
		cache.a("mainmenu.plist");
		cache.a("maingame.plist");
		cache.a("mainbg.plist");
		// 480 by 800 matches the coordinates the layers use, for example a centre of (240, 400)
		// and top items placed near y 800.
		b.e().a(480.0F, 800.0F);

		SoundManager.getInstance().preload(this);

		b.e().a(false);
		// 1/60 of a second, about 0.0167.
		b.e().a(1.0f / 60.0f);

		b.e().a(new HomeLayer());
		
		screenReceiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		SoundManager.release();
		b.e().i();
		System.exit(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// handle back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// True means the scene manager dealt with back itself. The method returns true in both
			// cases, so the system never handles the back key.
			boolean result = SceneManager.getInstance().onBackPressed();
			if (!result) {
				runOnUiThread(new ExitDialog(this));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.getInstance().pauseBackgroundMusic();
		b.e().k();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If either flag is set, nothing resumes here. The game then waits for resumeGame to be
		// called again later.
		if (!AppState.inBackground && !AppState.screenLocked) {
			resumeGame();
		}
		
	}

	/*
	 * these 2 functions track whether the activity is in the background. the
	 * game is only resumed when it is not in the background and the screen is
	 * unlocked.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AppState.inBackground = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppState.inBackground = true;
	}

}
