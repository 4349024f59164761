/*
 * Drives MainActivity under Robolectric as a player would. Taps are turned from the 480 x 800
 * design space into view pixels and dispatched to the game view, and idling the main looper runs
 * the director's frame loop so scene changes and timed actions happen. Each test checks
 * SceneManager's scene id, the running scene's layer, or GameData, often by saving through a game
 * button and reading the store back with GameData.loadSavedGame. Static state survives from one
 * test to the next, so launch resets it first.
 */
package com.alvaza.games.candysaga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2d.f.b;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alvaza.games.candysaga.data.AppState;
import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.PreferenceStore;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.scene2.HelpLayer;
import com.alvaza.games.candysaga.scene2.HomeLayer;
import com.alvaza.games.candysaga.scene2.PauseLayer;
import com.alvaza.games.candysaga.scene2.ResultLayer;
import com.alvaza.games.candysaga.scene2.StageMapLayer;
import com.google.ads.AdView;
import com.star.games.popstargame.R;

/**
 * What a player does, the way a player does it: taps on the game view, the back key and time
 * passing.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ViewGroup root;

	@Before
	public void launch() {
		// Scene id and lifecycle flags are statics left over from any earlier test, so each launch
		// starts from home, in the foreground and unlocked.
		SceneManager.currentScene = SceneManager.SCENE_ID_HOME;
		AppState.inBackground = false;
		AppState.screenLocked = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The content view's first child holds the game view at index 0 and the banner's container
		// at index 1, as the first test checks.
		root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Half a second of frames lets the first scene enter before any tap.
		idle(0.5);
	}

	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A tap at a point of the 480 x 800 design space, y up. */
	private void tap(float x, float y) {
		View view = root.getChildAt(0);
		// y is flipped for view pixels: on a 480 x 800 view, tap(240, 260) lands at (240, 540),
		// and the director maps it back.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * view.getWidth() / 480, (800 - y) * view.getHeight() / 800, 0));
		// The idle gives a scene switch, which the director applies at its next frame, time to
		// take effect before the caller asserts.
		idle(0.1);
	}

	private void tapCell(int column, int row) {
		// Uses the same formula as GameData.cellPositions, so the tap hits the ball's resting
		// point.
		tap(column * 46 + 37, row * 46 + 103);
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.1);
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(0.1);
	}

	/** Level select's New game or Continue, then the intro. */
	private void startGame(float buttonY) {
		// (240, 260) is home's play button. buttonY is 500 for New game and 360 for Continue.
		tap(240, 260);
		tap(240, buttonY);
		// Five seconds covers the level intro.
		idle(5);
	}

	/**
	 * Counts the 4-connected cells of one colour reachable from (column, row). seen keeps a cell
	 * from being counted twice, so a lone ball gives 1 and a vertical pair gives 2.
	 */
	private static int group(int[][] board, int column, int row, int color, boolean[][] seen) {
		if (column < 0 || column > 9 || row < 0 || row > 9 || seen[column][row] || board[column][row] != color) {
			return 0;
		}
		seen[column][row] = true;
		return 1 + group(board, column - 1, row, color, seen) + group(board, column + 1, row, color, seen)
				+ group(board, column, row - 1, color, seen) + group(board, column, row + 1, color, seen);
	}

	private static int count(int[][] board, int color) {
		int n = 0;
		for (int[] column : board) {
			for (int cell : column) {
				n += cell == color ? 1 : 0;
			}
		}
		return n;
	}

	/**
	 * Deep copy, because the game refills GameData.board in place and a shallow copy would change
	 * along with it.
	 */
	private static int[][] copy(int[][] board) {
		int[][] copy = new int[10][];
		for (int column = 0; column < 10; ++column) {
			copy[column] = board[column].clone();
		}
		return copy;
	}

	/** A board with one pair at the bottom left, and nothing else. */
	private static int[][] lastPair() {
		int[][] board = new int[10][10];
		for (int[] column : board) {
			java.util.Arrays.fill(column, -2);
		}
		board[0][0] = 3;
		board[0][1] = 3;
		return board;
	}

	@Test
	public void launchShowsHomeOverGameViewWithBanner() {
		assertTrue(root.getChildAt(0) instanceof CCGLSurfaceView);
		assertTrue(((ViewGroup) root.getChildAt(1)).getChildAt(0) instanceof AdView);
		// d() is the running scene, here the home layer.
		assertTrue(b.e().d() instanceof HomeLayer);
		assertEquals(SceneManager.SCENE_ID_HOME, SceneManager.currentScene);
		assertEquals(1, GameData.currentLevel);
	}

	@Test
	public void playOpensLevelSelect() {
		tap(240, 260);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		assertTrue(b.e().d() instanceof ResultLayer);
	}

	@Test
	public void rateDialogOpensRatingPageOrCloses() {
		// (190, 120) is home's rate button.
		tap(190, 120);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(R.string.rate_title), shadowOf(dialog).getTitle());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(AppState.rateUrl, started.getDataString());

		tap(190, 120);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void soundSwitchTogglesSetting() {
		// (290, 120) is the sound switch. Each getValue default is the opposite of the expected
		// value, so a missing key fails the assert.
		tap(290, 120);
		assertEquals(false, PreferenceStore.getInstance().getValue("sound", true));
		tap(290, 120);
		assertEquals(true, PreferenceStore.getInstance().getValue("sound", false));
	}

	@Test
	public void newGameClearsTappedGroupAndScores() {
		startGame(500);
		assertTrue(b.e().d() instanceof PauseLayer);
		assertEquals(1, GameData.currentLevel);
		assertEquals(0, GameData.currentScore);
		int[][] board = copy(GameData.board);
		// A new game's board has no empty cell.
		assertEquals(0, count(board, -2));
		int column = 0, row = 0, size = 0;
		// Stops at the first cell, scanning column by column, that lies in a group of two or more.
		for (int cell = 0; size < 2; ++cell) {
			column = cell / 10;
			row = cell % 10;
			size = group(board, column, row, board[column][row], new boolean[10][10]);
		}
		int color = board[column][row];

		// Two taps on one cell, then two seconds of frames, are what clearing a group takes here.
		tapCell(column, row);
		tapCell(column, row);
		idle(2);
		// The game's button at (410, 765) saves level, score and board, which loadSavedGame reads
		// back.
		tap(410, 765);
		GameData.loadSavedGame();
		// A group of n scores 5 * n * n: 20 for a pair, 45 for three.
		assertEquals(5 * size * size, GameData.currentScore);
		// Only the tapped colour loses balls, and it loses exactly the group.
		assertEquals(count(board, color) - size, count(GameData.board, color));
		// Checks gravity. Within a column no ball sits above an empty cell, and once a column's
		// bottom cell is empty, every column to its right is empty at the bottom too.
		boolean emptyColumn = false;
		for (int c = 0; c < 10; ++c) {
			assertTrue(!emptyColumn || GameData.board[c][0] == -2);
			emptyColumn = GameData.board[c][0] == -2;
			for (int r = 1; r < 10; ++r) {
				assertTrue(GameData.board[c][r - 1] != -2 || GameData.board[c][r] == -2);
			}
		}
	}

	@Test
	public void continueLoadsSavedGameOrStartsLevelOne() {
		// a level won earlier in this launch, with nothing saved
		GameData.currentLevel = 2;
		GameData.currentScore = 2220;
		startGame(360);
		assertEquals(SceneManager.SCENE_ID_GAME, SceneManager.currentScene);
		// Continue with an empty store ignores the level and score held in memory.
		assertEquals(1, GameData.currentLevel);
		assertEquals(0, GameData.currentScore);

		int[][] saved = lastPair();
		GameData.saveGame(3, 4200, saved);
		// The home button takes the game back to level select. Continue there loads the save at
		// once, with no idle needed before the asserts.
		tap(54, 765);
		tap(240, 360);
		assertEquals(3, GameData.currentLevel);
		assertEquals(4200, GameData.currentScore);
		assertArrayEquals(saved, GameData.board);
	}

	@Test
	public void highScoresAndHomeButtons() {
		tap(240, 260);
		// (240, 220) on level select opens the high scores. The button at (64, 765) goes up one
		// scene at a time.
		tap(240, 220);
		assertEquals(SceneManager.SCENE_ID_HIGH_SCORES, SceneManager.currentScene);
		assertTrue(b.e().d() instanceof StageMapLayer);
		tap(64, 765);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		tap(64, 765);
		assertEquals(SceneManager.SCENE_ID_HOME, SceneManager.currentScene);
		assertTrue(b.e().d() instanceof HomeLayer);
	}

	@Test
	public void gameHomeButtonAndPausePanel() {
		startGame(500);
		// The home button during a game returns to level select.
		tap(54, 765);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);

		// paused: taps on the board are ignored, and the panel's save button saves the board
		tap(240, 500);
		// New game from level select, then the intro.
		idle(5);
		// The copy is taken once play has begun, so it holds the board being played.
		int[][] board = copy(GameData.board);
		// The first back pauses, the second resumes and the third opens the pause panel.
		back();
		assertTrue(((PauseLayer) b.e().d()).isPaused());
		tapCell(0, 0);
		tapCell(0, 0);
		back();
		assertFalse(((PauseLayer) b.e().d()).isPaused());
		back();
		tap(320, 400);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		GameData.loadSavedGame();
		// Nothing was cleared while paused, so the saved score is still 0.
		assertEquals(0, GameData.currentScore);
		assertArrayEquals(board, GameData.board);

		// the exit button leaves without saving
		tap(240, 500);
		idle(5);
		back();
		// (160, 400) is the panel's exit button. The store still holds the first game's board, not
		// the new game's.
		tap(160, 400);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		GameData.loadSavedGame();
		assertArrayEquals(board, GameData.board);
	}

	/** Continues a saved game whose board holds one pair, clears it and lets the level end. */
	private void clearLastPair(int level) {
		// Score 0 plus 20 for the pair and 2200 for an empty board gives 2220.
		GameData.saveGame(level, 0, lastPair());
		startGame(360);
		tapCell(0, 0);
		tapCell(0, 0);
		// Twenty seconds covers the clearing, the bonus and the end of the level.
		idle(20);
	}

	@Test
	public void levelAboveTargetGoesOnToNextLevel() {
		// Level 1's target is 1000, and 2220 beats it.
		clearLastPair(1);
		assertEquals(SceneManager.SCENE_ID_GAME, SceneManager.currentScene);
		assertEquals(2, GameData.currentLevel);
		// 5 * 2 * 2 for the pair, and 2200 for no ball left
		assertEquals(2220, GameData.currentScore);
		// The next level starts on a full board.
		assertEquals(0, count(GameData.board, -2));
	}

	@Test
	public void levelNotAboveTargetEntersBestScoresAndStartsOver() {
		// Level 5's target is 9000, and 2220 does not reach it.
		clearLastPair(5);
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		assertEquals(2220, GameData.bestScores[0]);
		assertEquals(1, GameData.currentLevel);
		assertEquals(0, GameData.currentScore);
	}

	@Test
	public void loneBallIsNoGroup() {
		int[][] board = lastPair();
		// (5, 0) has empty cells on every side, so it belongs to no group.
		board[5][0] = 1;
		GameData.saveGame(1, 0, board);
		startGame(360);
		tapCell(5, 0);
		tapCell(5, 0);
		tap(410, 765);
		GameData.loadSavedGame();
		assertEquals(0, GameData.currentScore);
		assertArrayEquals(board, GameData.board);
	}

	@Test
	public void backKeyGoesUpThenAsksBeforeExit() {
		tap(240, 260);
		// Back from level select returns home. From the high scores it returns to level select.
		back();
		assertEquals(SceneManager.SCENE_ID_HOME, SceneManager.currentScene);
		tap(240, 260);
		tap(240, 220);
		back();
		assertEquals(SceneManager.SCENE_ID_LEVEL_SELECT, SceneManager.currentScene);
		back();
		assertEquals(SceneManager.SCENE_ID_HOME, SceneManager.currentScene);

		// Back at home asks before leaving: the negative button keeps the activity, and the
		// positive one finishes it.
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(R.string.dialog_title), shadowOf(dialog).getTitle());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		back();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelIntroGoesOnToGame() {
		// Switching straight to the intro scene skips the home and level select taps.
		SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LOAD_LEVEL);
		idle(0.1);
		assertTrue(b.e().d() instanceof HelpLayer);
		idle(2);
		assertEquals(SceneManager.SCENE_ID_GAME, SceneManager.currentScene);
		assertTrue(b.e().d() instanceof PauseLayer);
	}

	@Test
	public void lockedGameStaysPausedUntilUnlocked() {
		SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LOAD_LEVEL);
		idle(0.1);
		// Sent before pausing, so screenLocked is already set when the activity resumes and the
		// game stays paused.
		activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		controller.pause().stop();
		idle(0.1);
		// The restart clears inBackground, so the later unlock resumes the game.
		controller.restart().resume();
		idle(3);
		// Three seconds pass, yet the intro has not moved on.
		assertEquals(SceneManager.SCENE_ID_LOAD_LEVEL, SceneManager.currentScene);

		// The unlock resumes the game, and the intro then goes on to the game scene.
		activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(3);
		assertEquals(SceneManager.SCENE_ID_GAME, SceneManager.currentScene);
	}

	@Test
	public void errorToasts() {
		activity.showSdCardError();
		assertEquals("SDcard is not ready", ShadowToast.getTextOfLatestToast());
		activity.showSaveError();
		assertEquals("save faild", ShadowToast.getTextOfLatestToast());
	}
}
