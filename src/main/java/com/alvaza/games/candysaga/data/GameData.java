/*
 * Keeps game progress in static fields and moves it to and from PreferenceStore as comma-separated
 * text: the board as 100 integers, column by column, and the score table as ten. init must run
 * before any load or new board, because it allocates the arrays that newBoard, loadBoard and
 * loadScores fill in place. loadSavedGame and newGame set level, score and board together.
 * saveGame writes the values its caller passes, not these fields.
 */
package com.alvaza.games.candysaga.data;

import java.util.Random;

import com.alvaza.games.candysaga.manager.PreferenceStore;

/**
 * The level being played, its board and the best-score table, saved through PreferenceStore.
 */
public class GameData {
	private static final int SIZE = 10;
	private static final int COLORS = 5;

	public static int currentLevel = 1;
	/**
	 * The score carried into the current level.
	 */
	public static int currentScore = 0;
	/**
	 * [column][row], row 0 at the bottom: a colour from 0 to 4, or -2 for an empty cell.
	 */
	public static int[][] board;
	/**
	 * Where the ball of each cell comes to rest.
	 */
	public static org.cocos2d.j.c[][] cellPositions;
	/**
	 * The ten best final scores, highest first.
	 */
	public static int[] bestScores;

	private static final Random random = new Random();

	public static void init() {
		cellPositions = new org.cocos2d.j.c[SIZE][SIZE];
		for (int column = 0; column < SIZE; ++column) {
			for (int row = 0; row < SIZE; ++row) {
				// Cells sit 46 units apart from (37, 103), so column 2, row 1 rests at (129, 149).
				cellPositions[column][row] = org.cocos2d.j.c.c(column * 46 + 37, row * 46 + 103);
			}
		}
		board = new int[SIZE][SIZE];
		bestScores = new int[SIZE];
	}

	public static void loadProgress() {
		currentLevel = (Integer) PreferenceStore.getInstance().getValue("level", 1);
		currentScore = (Integer) PreferenceStore.getInstance().getValue("score", 0);
	}

	/**
	 * The saved board, or a new one when none is saved.
	 */
	public static void loadBoard() {
		String saved = (String) PreferenceStore.getInstance().getValue("board", "");
		// Any non-empty string must hold at least 100 comma-separated integers, or parsing or
		// indexing throws.
		if (saved.isEmpty()) {
			newBoard();
			return;
		}
		String[] cells = saved.split(",");
		for (int n = 0; n < SIZE * SIZE; ++n) {
			// n runs column by column, as join writes: n = 23 goes to column 2, row 3.
			board[n / SIZE][n % SIZE] = Integer.parseInt(cells[n]);
		}
	}

	public static void loadScores() {
		String saved = (String) PreferenceStore.getInstance().getValue("scores", "");
		// With nothing saved, the table keeps what it already holds, which is zeros straight after
		// init.
		if (!saved.isEmpty()) {
			String[] values = saved.split(",");
			for (int n = 0; n < SIZE; ++n) {
				bestScores[n] = Integer.parseInt(values[n]);
			}
		}
	}

	public static void newGame() {
		currentLevel = 1;
		currentScore = 0;
		newBoard();
	}

	public static void loadSavedGame() {
		loadProgress();
		loadBoard();
	}

	/**
	 * A new board for the level that GameLayer has just moved to.
	 */
	public static void nextLevel() {
		newBoard();
	}

	public static void saveGame(int level, int score, int[][] grid) {
		PreferenceStore.getInstance().putValue("level", level);
		PreferenceStore.getInstance().putValue("score", score);
		PreferenceStore.getInstance().putValue("board", join(grid));
	}

	/**
	 * Enters currentScore into the table when it beats the lowest entry, and saves the table.
	 */
	public static void updateBestScore() {
		// Worked example with the table ending 300, 200, 100: a score of 250 beats 100, shifts 200
		// down into the last slot and stops at 300, so it takes slot 8. A score equal to the
		// lowest entry is rejected, and one equal to a higher entry goes below it, because the
		// comparisons are strict.
		int at = SIZE - 1;
		if (currentScore <= bestScores[at]) {
			return;
		}
		while (at > 0 && bestScores[at - 1] < currentScore) {
			bestScores[at] = bestScores[at - 1];
			--at;
		}
		bestScores[at] = currentScore;
		// Wrapping the table as a one-row grid lets join write the ten values in rank order.
		PreferenceStore.getInstance().putValue("scores", join(new int[][] { bestScores }));
	}

	/**
	 * The score to beat by the end of the level: scores carry over, so each level adds 2000.
	 */
	public static int getTargetScore(int level) {
		// Level 1 needs 1000 and level 3 needs 5000.
		return 1000 + (level - 1) * 2000;
	}

	private static void newBoard() {
		for (int column = 0; column < SIZE; ++column) {
			for (int row = 0; row < SIZE; ++row) {
				board[column][row] = random.nextInt(COLORS);
			}
		}
	}

	private static String join(int[][] values) {
		StringBuilder text = new StringBuilder();
		for (int[] line : values) {
			for (int value : line) {
				// Every value but the first gets a leading comma.
				text.append(text.length() == 0 ? "" : ",").append(value);
			}
		}
		return text.toString();
	}
}
