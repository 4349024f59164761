/*
 * Game scene layer that stacks a GameLayer board under a PauseDialogLayer panel and tracks whether
 * play is paused. The constructor must call initChildren before reset, because reset uses
 * menuPanel. Pausing shows and enables the panel and disables board touches; resuming reverses all
 * three.
 */
package com.alvaza.games.candysaga.scene2;

import com.alvaza.games.candysaga.scene.GameLayer;
import com.alvaza.games.candysaga.scene.PauseDialogLayer;

public class PauseLayer extends org.cocos2d.d.c {
	private PauseDialogLayer menuPanel;
	private GameLayer board;

	private boolean paused;

	public PauseLayer() {
		initChildren();
		reset();
	}

	private void reset() {
		paused = false;
		menuPanel.setVisible(false);
		menuPanel.setMenuEnabled(false);
	}

	private void initChildren() {
		board = new GameLayer();
		addChild(board);
		menuPanel = new PauseDialogLayer();
		addChild(menuPanel);
	}

	public void saveProgress() {
		board.saveProgress();
	}

	// Shows or hides the pause panel and switches the board the other way
	public void toggle() {
		if (paused) {
			paused = false;
			menuPanel.setVisible(false);
			menuPanel.setMenuEnabled(false);
			board.setTouchEnabled(true);
		} else {
			paused = true;
			menuPanel.setVisible(true);
			menuPanel.setMenuEnabled(true);
			board.setTouchEnabled(false);
		}
	}

	public boolean isPaused() {
		return paused;
	}
}
