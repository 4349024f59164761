/*
 * Checks GameData's score table and level targets against a PreferenceStore bound to the
 * Robolectric application. init runs before each test so the arrays exist.
 */
package com.alvaza.games.candysaga.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alvaza.games.candysaga.manager.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	@Before
	public void init() {
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		GameData.init();
	}

	@Test
	public void updateBestScoreKeepsTableInOrderAndSavesIt() {
		// Eleven scores arrive out of order. The last, 50, is below the full table's lowest entry
		// of 100, so it is dropped.
		for (int score : new int[] { 900, 500, 700, 800, 100, 300, 200, 600, 400, 1000, 50 }) {
			GameData.currentScore = score;
			GameData.updateBestScore();
		}
		int[] best = { 1000, 900, 800, 700, 600, 500, 400, 300, 200, 100 };
		assertArrayEquals(best, GameData.bestScores);

		// init empties the table, so only what updateBestScore saved can restore it.
		GameData.init();
		GameData.loadScores();
		assertArrayEquals(best, GameData.bestScores);
	}

	@Test
	public void targetScoreGrowsBy2000EachLevel() {
		assertEquals(1000, GameData.getTargetScore(1));
		assertEquals(3000, GameData.getTargetScore(2));
		assertEquals(5000, GameData.getTargetScore(3));
	}
}
