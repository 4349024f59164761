/*
 * Runs one stage of a tap-to-clear game on a 10x10 board of colored balls. Two int grids hold the
 * board, where -2 is an empty cell, -1 is a cell marked for removal and any other value is a
 * color. grid is the committed board and markGrid a working copy; a tap floods markGrid with -1,
 * and that copy is then either written into grid by backupGrid or reset from grid by restoreGrid.
 * A first tap marks and highlights a same-colored group, and a second tap on it removes it, scores
 * it, closes the gaps, animates the balls and checks for remaining moves. When none is left,
 * callbacks named by string run the game-over panel, the stage result and the scene change in
 * turn.
 */
package com.alvaza.games.candysaga.scene;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

import com.alvaza.games.candysaga.data.GameData;
import com.alvaza.games.candysaga.manager.PreferenceStore;
import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;
import com.alvaza.games.candysaga.scene2.PauseLayer;
import com.alvaza.games.candysaga.ui.BallSprite;
import com.alvaza.games.candysaga.ui.CheerEffect;
import com.alvaza.games.candysaga.ui.FlashSprite;
import com.alvaza.games.candysaga.ui.GameOverSprite;
import com.alvaza.games.candysaga.ui.StageNumberSprite;

/**
 * 游戏主界面
 * 
 */
public class GameLayer extends org.cocos2d.d.b implements org.cocos2d.a.h {

	/**
	 * Cleared by startDrop while balls move and set again by ccsdropDown; ccTouchesBegan ignores
	 * board taps while it is false.
	 */
	private boolean inputEnabled;           
	/**
	 * Sprites of the currently marked group, filled by selectGroup from the -1 cells of markGrid;
	 * its size is the count that updateScore scores.
	 */
	private ArrayList<BallSprite> selectedBalls;        
	/**
	 * One list per column with that column's sprites from row 0 upward; empty cells have no entry,
	 * so a list index equals the row only while each column's empty cells sit above its balls.
	 */
	private ArrayList<ArrayList<BallSprite>> columns;              
	/**
	 * Working copy of grid; removeMatched compacts it in place before backupGrid commits it.
	 */
	private int[][] markGrid;               
	private int[][] grid;                   //游戏主格子
	public org.cocos2d.j.d touchArea;       //可点击区域

	/**
	 * Longest move time among the balls settled by the last settleAllBalls; startDrop uses it and
	 * ccsdropDown resets it to 0.
	 */
	private float maxAnimTime;              
	private org.cocos2d.e.a menu;           //按钮
	/**
	 * Set by ccsgameover; it blocks taps and makes the per-frame method watch the game-over panel.
	 */
	private boolean gameOver;
	private GameOverSprite gameOverPanel;   

	private CCBitmapFontAtlas bestScoreLabel;
	private CCBitmapFontAtlas scoreLabel;   //得分
	private CCBitmapFontAtlas targetLabel;  //目标
	private CCBitmapFontAtlas stageLabel;   //关卡
	private CCBitmapFontAtlas comboLabel;   

	private int score;             //当前分数
	private int target;
	/**
	 * Count of non-empty cells at game over, added up by countRemainingBalls and read by
	 * addTimeBonus and the game-over panel.
	 */
	private int remainingBalls;
	/**
	 * Lets the target sound play only the first time the score passes the target.
	 */
	private boolean targetReached;

	private int level;
	/**
	 * Set by finishStage; ccsgametochange reads it to pick the next scene.
	 */
	private boolean levelCleared;
	private StageNumberSprite stageIntro;  

	/** 
	 *   添加背景
	 *   加入标签
	 *   建立网格
	 *   建立方块
	 *   读取上次保存内容
	 */
	public GameLayer() {

		// Order matters: stage data must be loaded before initLabels prints score, target and
		// level, and initGrids must fill grid before createBalls reads it.
		this.loadStageData();
		this.initState();
		this.addBackground();
		this.initLabels();
		this.initGrids();
		this.createBalls();
		this.initReserved();
	}

	/**
	 * 添加背景图片  
	 * 标题和菜单按钮
	 */
	private void addBackground() {

		// background
		h gameBackground = h.a("background_main.png", true);
		gameBackground.setPosition(240, 400);
		this.addChild(gameBackground, -2);

		// bars
		h headerBar = h.a("tiao1.png", true);
		headerBar.setAnchorPoint(0.5f, 1.0f);
		headerBar.setPosition(240, 800);

		h footerBar = h.a("tiao2.png", true);
		footerBar.setAnchorPoint(0.5f, 0.0f);
		footerBar.setPosition(240, 0);

		org.cocos2d.f.f barsNode = org.cocos2d.f.f.node();
		barsNode.addChild(headerBar);
		barsNode.addChild(footerBar);

		this.addChild(barsNode, 0);

		// button - menu home
		org.cocos2d.e.d menuButton = org.cocos2d.e.d.a(
				h.a("button_home_01.png", true),
				h.a("button_home_02.png", true),
				this, "ccsmenuselect");
		// Tags 0 and 1 pick the branch in ccsmenuselect; both buttons name that handler by string,
		// so it must keep that name.
		menuButton.setPosition(54, 765);
		menuButton.setTag(0);

		org.cocos2d.e.d saveButton = org.cocos2d.e.d.a(
				h.a("save_01.png", true),
				h.a("save_02.png", true),
				this, "ccsmenuselect");
		saveButton.setPosition(410, 765);
		saveButton.setTag(1);

		this.menu = org.cocos2d.e.a.a(menuButton, saveButton);
		this.menu.setPosition(0, 0);

		this.addChild(this.menu);
	}
	/** 
	 * 加载关卡
	 */
	private void loadStageData() {
		// Reads the shared GameData state that stage select or a cleared stage prepared before
		// switching to this scene.
		this.level = GameData.currentLevel;
		this.score = GameData.currentScore;
		this.target = GameData.getTargetScore(this.level);
	}

	/**
	 * 初始化标签 
	 */
	private void initLabels() {

		// background - score point
		h scoreBackground = h.a("score.png", true);
		scoreBackground.setAnchorPoint(0.5f, 0.5f);
		scoreBackground.setPosition(240, 700);
		this.addChild(scoreBackground);

		// label - score point
		this.scoreLabel = CCBitmapFontAtlas.bitmapFontAtlas(
				"" + this.score, "gamenumber.fnt");
		this.scoreLabel.setAnchorPoint(0.5f, 0.5f);
		this.scoreLabel.setPosition(240, 660);
		this.addChild(this.scoreLabel);

		// background - target point
		h targetBackground = h.a("target.png", true);
		targetBackground.setAnchorPoint(0.5f, 1f);
		targetBackground.setPosition(400, 685);
		this.addChild(targetBackground, -1);

		// label - target point
		this.targetLabel = CCBitmapFontAtlas.bitmapFontAtlas(
				"" + this.target, "gamenumber.fnt");
		this.targetLabel.setAnchorPoint(0.5f, 0.5f);
		this.targetLabel.setPosition(400, 640);
		this.addChild(this.targetLabel);

		// background - stage Level
		h levelBackground = h.a("stage.png", true);
		levelBackground.setAnchorPoint(0.5f, 1f);
		levelBackground.setPosition(60, 685);
		this.addChild(levelBackground, -1);

		// label - stage Level
		this.stageLabel = CCBitmapFontAtlas.bitmapFontAtlas(
				"" + this.level, "gamenumber.fnt");
		this.stageLabel.setAnchorPoint(0.5f, 0.5f);
		this.stageLabel.setPosition(60, 640);
		this.addChild(this.stageLabel);

		// label - combo effect
		this.comboLabel = CCBitmapFontAtlas.bitmapFontAtlas(
				"0", "gamenumber.fnt");
		this.comboLabel.setAnchorPoint(0.5f, 0.5f);
		this.comboLabel.setPosition(240, 590);
		// Hidden until selectGroup shows the points a marked group would earn.
		this.comboLabel.setVisible(false);
		this.addChild(this.comboLabel);

		//  best score
		h bestScoreBackground = h.a("bestscore.png", true);
		bestScoreBackground.setAnchorPoint(0.5f, 0.5f);
		bestScoreBackground.setPosition(240, 765);
		this.addChild(bestScoreBackground);
		this.bestScoreLabel = CCBitmapFontAtlas.bitmapFontAtlas(
				"" + GameData.bestScores[0], "gamenumber.fnt");
		this.bestScoreLabel.setAnchorPoint(0f, 0.5f);
		this.bestScoreLabel.setPosition(210, 761);
		this.addChild(this.bestScoreLabel);

		//  stage number
		this.stageIntro = new StageNumberSprite(this.level, this.target);
		this.stageIntro.setScale(0.4f);
		this.stageIntro.setAnchorPoint(0.5f, 0f);
		this.stageIntro.setPosition(240, 420);
		// Starts hidden; ccsshowLoading shows it after onEnter, and ccsgameStart removes it.
		this.stageIntro.setVisible(false);
		this.addChild(this.stageIntro, 10);

	}

	private void initReserved() {
	}
	/**
	 *  初始化网格 
	 */
	private void initGrids() {
		//标记点数组
		markGrid = new int[10][10];
		//方格点数组
		grid = new int[10][10];
		//读取关卡数据
		this.loadBoardFromConfig();
		// Starts markGrid equal to grid, so the first tap floods the loaded board.
		this.restoreGrid();
	}

	/**
	 *  将关卡数据复制到网格中
	 */
	private void loadBoardFromConfig() {

		// The board data must be at least 10x10 and use the same -2 and color encoding as grid.
		int[][] boardData = GameData.board;

		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				grid[column][row] = boardData[column][row];
			}
		}
	}

	/**
	 *  将标记格子写回主格子
	 */
	private void backupGrid() {
		// Commits the working copy after removeMatched has compacted it, so grid holds the board
		// after the move.
		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				grid[column][row] = markGrid[column][row];
			}
		}
	}

	/**
	 *  用主格子重置标记格子
	 */
	private void restoreGrid() {
		// Drops any -1 marks by copying the committed board back, which cancelSelection needs
		// before a new flood fill.
		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				markGrid[column][row] = grid[column][row];
			}
		}
	}

	/**
	 *  创建球（项目中的方块）
	 */
	private void createBalls() {

		// balls
		this.selectedBalls = new ArrayList<>();

		// columns and rows
		this.columns = new ArrayList<>();

		for (int column = 0; column < 10; ++column) {

			ArrayList<BallSprite> rows = new ArrayList<>();

			for (int row = 0; row < 10; ++row) {

				int ballType = grid[column][row];

				// Empty cells get no sprite, which is why a column list can be shorter than 10.
				if (ballType == -2) {
					continue;
				}

				// The color value picks the image, e.g. color 3 loads ball_3.png.
				String fileName = String.format("ball_%d.png", ballType);

				BallSprite ball = new BallSprite(fileName, ballType);
				// Balls start above y 800, where the header bar sits, at 850 and higher;
				// settleAllBalls in onEnter moves them to GameData.cellPositions.
				ball.setPosition(column * 46 + 37,
						row * 46 + 850);
				this.addChild(ball);

				rows.add(ball);
			}

			this.columns.add(rows);
		}
	}

	/**
	 *  初始化状态
	 */
	private void initState() {

		// state #1 - game over
		this.gameOver = false;
		this.gameOverPanel = null;
		this.remainingBalls = 0;
		this.targetReached = false;
		this.levelCleared = false;

		// some state
		this.inputEnabled = true;
		this.maxAnimTime = 0;

		// touch area
		this.touchArea = org.cocos2d.j.d.a(10, 80, 460, 460);
	}

	private void playMusic() {
		PreferenceStore ps = PreferenceStore.getInstance();
		Boolean on = (Boolean) ps.getValue("sound", true);
		if (on) {
			SoundManager.getInstance().playLoopingEffect(SoundManager.SOUND_ID_BOARD_BG, true);
		}
	}

	private void checkGameOver() {
		// Reached only after a removal; ccsgameover is given by name as a string here, so that
		// public method must keep its name.
		if (this.hasNoMoves()) {
			this.runAction(org.cocos2d.a.d.f.a(org.cocos2d.a.d.a.d(2.0f),
					org.cocos2d.a.c.a.a(this, "ccsgameover")));
		}
	}

	private void showGameOverPanel() {
		// remainingBalls must already be counted, which ccsgameover does before calling this.
		this.gameOverPanel = new GameOverSprite(this.remainingBalls,
				this.score);
		this.gameOverPanel.slideIn();
		this.addChild(this.gameOverPanel);
	}

	private void countRemainingBalls() {

		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				if (grid[column][row] == -2) {
					continue;
				}
				// Adds to remainingBalls without resetting it, so it must run once per stage;
				// ccsgameover is its only caller.
				++this.remainingBalls;
			}
		}
	}

	/**
	 * Runs once, when the per-frame method sees the panel's tally end. The bonus is added before
	 * the comparison, so it can turn a loss into a clear, and a score equal to the target still
	 * loses because the test is strict.
	 */
	private void finishStage() {
		this.addTimeBonus();
		if (this.score > this.target) {
			FlashSprite effect = new FlashSprite("label_effect_nextlevel.png");
			this.addChild(effect, 2);
			effect.show();
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_GAMEWIN);
			this.levelCleared = true;
			// Advancing GameData here makes the GameLayer opened by ccsgametochange start the next
			// level with this score carried over.
			GameData.currentLevel++;
			GameData.currentScore = this.score;
			GameData.nextLevel();
		} else {
			FlashSprite effect = new FlashSprite("label_effect_lose.png");
			this.addChild(effect, 2);
			effect.show();
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_GAMEOVER);
			this.levelCleared = false;
			// On a loss the score is stored and checked against best scores before
			// GameData.newGame resets the run.
			GameData.currentScore = this.score;
			GameData.updateBestScore();
			GameData.newGame();
		}
	}

	private void addTimeBonus() {
		// Fewer than 10 leftover balls earn 40 times a triangular number: 7 left gives bonus 3 and
		// 40*6 = 240, 0 left gives 40*55 = 2200, and 10 or more give nothing.
		int bonus = 10 - this.remainingBalls;
		if (bonus > 0) {
			this.score += 40 * (bonus * (bonus + 1) / 2);
		}
	}

	/**
	 * True when no ball has a same-colored orthogonal neighbour, since selectGroup rejects single
	 * balls; an empty board also returns true.
	 */
	private boolean hasNoMoves() {

		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				int color = grid[column][row];
				if (color == -2) {
					continue;
				}
				if (!this.isIsolated(column, row, color)) {
					return false;
				}
			}
		}

		return true;
	}

	private boolean isIsolated(int column, int row, int color) {
		// Each bound test comes first in its clause, so short-circuiting skips the out-of-range
		// index at the edges.
		return ((column <= 0 || grid[column - 1][row] != color)
				&& (row <= 0 || grid[column][row - 1] != color)
				&& (column >= 9 || grid[column + 1][row] != color) && (row >= 9 || grid[column][row + 1] != color));
	}

	/**
	 * Re-enables input and resets markGrid from grid so old -1 marks don't join the next flood
	 * fill.
	 */
	private void cancelSelection() {
		this.inputEnabled = true;
		this.restoreGrid();
		this.clearSelection();
		this.comboLabel.setVisible(false);
	}

	private void clearSelection() {
		for (BallSprite ball : this.selectedBalls) {
			ball.unhighlight();
		}
		this.selectedBalls.clear();
	}
	/**
	 *  方格选中后的动画
	 */
	private void selectGroup() {

		// Scans column by column and row by row, so selectedBalls lists the group in that order.
		for (int column = 0; column < 10; ++column) {
			ArrayList<BallSprite> rows = columns.get(column);
			for (int row = 0; row < 10; ++row) {
				if (this.markGrid[column][row] == -1) {
					BallSprite ball = rows.get(row);
					this.selectedBalls.add(ball);
				}
			}
		}
		int count = this.selectedBalls.size();
		// A lone ball can't be removed, so its mark is undone by cancelSelection. A group previews
		// 5*n*n points, the formula updateScore adds; 4 balls show 80.
		if (count > 1) {
			for (int i = 0; i < count; ++i) {
				BallSprite ball = this.selectedBalls.get(i);
				ball.highlight();
			}
			this.comboLabel.setString(""
					+ (count * (5 * count)));
			this.comboLabel.setVisible(true);
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_SELECTED);
		} else {
			cancelSelection();
		}

	}

	// ------------------------------------------------------------------------
	// Normal Operations
	// ------------------------------------------------------------------------

	private void handleTap(org.cocos2d.j.c loc) {

		// Truncation maps a point to its cell: loc.a 102 and loc.b 200 give column 92/46 = 2 and
		// row 120/46 = 2.6, so 2. This relies on ccTouchesBegan having checked touchArea first.
		int column = (int) ((loc.a - 10) / 46.0f);
		int row = (int) ((loc.b - 80) / 46.0f);
		int color = markGrid[column][row];

		// -1: 已标记的方块, -2: 空格
		switch (color) {
		// A tap on the marked group removes it and compacts markGrid, scores from selectedBalls,
		// commits with backupGrid, animates from grid and then tests for moves; settleAllBalls
		// reads grid, so backupGrid must come before it.
		case -1:
			this.removeMatched();
			this.updateScore();
			this.backupGrid();
			this.settleAllBalls();
			this.checkGameOver();
			break;
		case -2:
			// ignore
			break;
		default:
			// A tap on another ball first drops any current mark, then floods its own group with
			// -1 and collects it.
			this.cancelSelection();
			this.markGroup(column, row, color);
			this.selectGroup();
			break;
		}
	}

	private void removeMatched() {

		// Columns and rows are walked from 9 down, so the shifts below move only cells already
		// visited and the indexes of unvisited cells stay valid.
		for (int column = 9; column >= 0; --column) {
			ArrayList<BallSprite> rows = columns.get(column);

			for (int row = 9; row >= 0; --row) {
				if (this.markGrid[column][row] == -1) {
					BallSprite ball = rows.get(row);
					// Removal by object keeps the column list in step with the markGrid shift that
					// follows.
					rows.remove(ball);

					this.onBallRemoved(column, row);
					ball.removeFromParentAndCleanup(true);

					// Cells above the removed one move down a row and the top cell becomes empty,
					// e.g. removing row 2 moves rows 3..9 to 2..8.
					for (int n = row; n < 9; ++n) {
						this.markGrid[column][n] = this.markGrid[column][n + 1];
					}
					this.markGrid[column][9] = -2;
				}
			}

			boolean removeColumn = true;

			for (int row = 9; row >= 0; --row) {
				int color = this.markGrid[column][row];
				if (color != -2) {
					removeColumn = false;
				}
			}

			// An empty column is dropped and a new empty list is appended so columns keeps 10
			// entries; markGrid columns to its right shift left one, and column 9 becomes empty to
			// match.
			if (removeColumn) {
				columns.remove(rows);
				columns.add(new ArrayList<>());
				for (int n = column; n < 9; ++n) {
					for (int m = 9; m >= 0; --m) {
						markGrid[n][m] = markGrid[n + 1][m];
					}
				}
				for (int n = 9; n >= 0; --n) {
					markGrid[9][n] = -2;
				}
			}
		}

		SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_BOOM);
	}

	private void updateScore() {
		this.comboLabel.setVisible(false);
		int count = this.selectedBalls.size();
		// Points are 5 per ball times the ball count, 5n*n, so 6 balls give 180. Groups of 6 or
		// more play a cheer, with images chosen at 6, 8, 10 and 12 balls.
		int comboScore = 5 * count;
		this.score += count * comboScore;
		this.scoreLabel.setString(this.score + "");
		if (count >= 6)
		{
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CHEERS);
			if (count >= 12)
			{
				CheerEffect cheer = new CheerEffect("label_combo_4.png");
				this.addChild(cheer, 2);
				cheer.playCheer();
			} else if (count >= 10)
			{
				CheerEffect cheer = new CheerEffect("label_combo_3.png");
				this.addChild(cheer, 2);
				cheer.playCheer();
			} else if (count >= 8)
			{
				CheerEffect cheer = new CheerEffect("label_combo_2.png");
				this.addChild(cheer, 2);
				cheer.playCheer();
			} else
			{
				CheerEffect cheer = new CheerEffect("label_combo_1.png");
				this.addChild(cheer, 2);
				cheer.playCheer();
			}
		}
		// The strict test matches finishStage, and targetReached keeps the sound from repeating.
		if (this.score > this.target && !this.targetReached) {
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_ACHIEVED);
			this.targetReached = true;
		}
	}

	private void onBallRemoved(int column, int row) {
	}

	private void updateMaxAnimTime(float time) {
		if (time > this.maxAnimTime) {
			this.maxAnimTime = time;
		}
	}

	/**
	 * Assumes the grid row equals the sprite's index in its column list. Move time is the summed
	 * absolute offsets over 480, e.g. 46 across and 92 down give 138/480, about 0.29.
	 */
	private void settleBall(int column, int row) {

		int color = grid[column][row];
		if (color == -2) {
			return;
		}

		ArrayList<BallSprite> rows = this.columns.get(column);
		BallSprite ball = rows.get(row);

		org.cocos2d.j.c destination = GameData.cellPositions[column][row];
		org.cocos2d.j.c delta = org.cocos2d.j.c.c(destination, ball.getPositionRef());
		float time = (Math.abs(delta.a) + Math.abs(delta.b)) / 480.0f;

		this.updateMaxAnimTime(time);

		if (!org.cocos2d.j.c.a(ball.getPositionRef(), destination)) {
			ball.runAction(org.cocos2d.a.d.d.b(time, destination));
		}
	}

	private void settleAllBalls() {

		for (int column = 0; column < 10; ++column) {
			for (int row = 0; row < 10; ++row) {
				this.settleBall(column, row);
			}
		}

		// startDrop must follow the loop so that maxAnimTime already holds the longest move.
		this.startDrop();
	}

	private void startDrop() {
		// Taps stay blocked until ccsdropDown, named by string below, re-enables them and resets
		// maxAnimTime.
		this.inputEnabled = false;

		this.runAction(org.cocos2d.a.d.f.a(
				org.cocos2d.a.d.a.d(this.maxAnimTime),
				org.cocos2d.a.c.a.a(this, "ccsdropDown")));
	}

	/**
	 * Recursive flood fill: the cell is set to -1 before its neighbours are checked, so a marked
	 * cell no longer equals color and is never visited twice. Recursion depth is at most the group
	 * size, 100 cells at most.
	 */
	private void markGroup(int column, int row, int color) {
		this.markGrid[column][row] = -1;

		if (column > 0) {
			if (this.markGrid[column - 1][row] == color)
				markGroup(column - 1, row, color);
		}

		if (row > 0) {
			if (this.markGrid[column][row - 1] == color)
				markGroup(column, row - 1, color);
		}

		if (column < 9) {
			if (this.markGrid[column + 1][row] == color)
				markGroup(column + 1, row, color);
		}

		if (row < 9) {
			if (this.markGrid[column][row + 1] == color)
				markGroup(column, row + 1, color);
		}
	}

	// ------------------------------------------------------------------------
	// Public Methods
	// ------------------------------------------------------------------------

	public void saveProgress() {
		// Saves the committed grid, not markGrid, so a pending selection is not saved.
		GameData.saveGame(this.level, this.score, this.grid);
	}

	// 为 true 时启用触摸和菜单
	public void setTouchEnabled(boolean enabled) {
		this.b(enabled);
		this.menu.b(enabled);
	}

	// ------------------------------------------------------------------------
	// Selectors and Overrides
	// ------------------------------------------------------------------------

	@Override
	public void a(float delta) {
		// Runs on each tick scheduled in onEnter. Once the game is over, it waits until the panel
		// is finished and tallyBonus returns true, then finishes the stage, requests
		// ccsgametochange by name and unschedules itself, so finishStage runs once.
		if (this.gameOver) {
			if (this.gameOverPanel != null && this.gameOverPanel.isFinished()
					&& this.gameOverPanel.tallyBonus()) {

				this.finishStage();

				this.runAction(org.cocos2d.a.d.f.a(
						org.cocos2d.a.d.a.d(4.5f),
						org.cocos2d.a.c.a.a(this, "ccsgametochange")));

				this.unschedule(this);
			}
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// The raw event point is converted before the touchArea test; points outside it, and taps
		// while input is off or the game is over, go to the superclass without handling.
		org.cocos2d.j.c loc = org.cocos2d.j.c.c(event.getX(), event.getY());
		loc = org.cocos2d.f.b.e().a(loc);
		if (!org.cocos2d.j.d.a(this.touchArea, loc)) {
			return super.ccTouchesBegan(event);
		}
		if (this.inputEnabled && !this.gameOver) {
			this.handleTap(loc);
		}
		return super.ccTouchesBegan(event);
	}

	public void ccsdropDown() {
		this.inputEnabled = true;
		this.maxAnimTime = 0;
	}

	/**
	 * Ends ccsshowLoading's sequence. The cast requires the returned object to be a PauseLayer,
	 * and this layer is enabled only when that layer is not paused.
	 */
	public void ccsgameStart() {
		this.stageIntro.removeFromParentAndCleanup(true);
		PauseLayer pauseLayer = (PauseLayer) org.cocos2d.f.b.e().d();
		if (!pauseLayer.isPaused())
		{
			this.b(true);
		}
	}

	public void ccsgameover() {
		// gameOver is set first to block taps and arm the per-frame check, and remainingBalls is
		// counted before the panel reads it.
		this.gameOver = true;
		this.countRemainingBalls();
		this.showGameOverPanel();
	}

	public void ccsgametochange() {
		// After a clear, GameData already holds the next level, so reopening the game scene starts
		// it.
		if (this.levelCleared) {
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_GAME);
		} else {
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
		}
	}

	public void ccsmenuselect(Object sender) {
		// Tags come from addBackground: 0 leaves without saving, and 1 saves level, score and the
		// committed grid and stays in the stage.
		switch (((org.cocos2d.e.c) sender).getTag()) {
		case 0: // back
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
			break;
		case 1: // save
			SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
			GameData.saveGame(this.level, this.score, this.grid);
			CheerEffect saved = new CheerEffect("savesuss.png");
			this.addChild(saved, 2);
			saved.playCheer();
			break;
		default:
			break;
		}
	}

	public void ccsshowLoading() {
		org.cocos2d.a.b.d zoom = org.cocos2d.a.b.d.a(org.cocos2d.a.d.e.a(1.5f, 1.0f));
		org.cocos2d.a.d.a delay = org.cocos2d.a.d.a.d(1.0f);
		this.stageIntro.setVisible(true);
		this.stageIntro.runAction(org.cocos2d.a.d.f.a(
				zoom,
				delay,
				org.cocos2d.a.c.a.a(this, "ccsgameStart")));
	}

	@Override
	public void onEnter() {
		super.onEnter();
		this.schedule(this);
		this.playMusic();
		// Drops the balls from above the screen into their cells and blocks input until
		// ccsdropDown; the stage banner follows through ccsshowLoading, and schedule(this) above
		// starts the per-frame game-over watch.
		this.settleAllBalls();
		this.runAction(org.cocos2d.a.d.f.a(
				org.cocos2d.a.d.a.d(2f),
				org.cocos2d.a.c.a.a(this, "ccsshowLoading")));
	}
}
