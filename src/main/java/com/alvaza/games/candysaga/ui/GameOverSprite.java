package com.alvaza.games.candysaga.ui;

import org.cocos2d.a.d.f;
import org.cocos2d.f.h;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class GameOverSprite extends h {

	private CCBitmapFontAtlas scoreLabel;
	private CCBitmapFontAtlas remainingLabel;
	private CCBitmapFontAtlas bonusLabel;
	private boolean finished = false;
	private int bonus, score;

	public GameOverSprite(int remainingBalls, int score) {
		super("gameoverbg.png", true);
		setupLabels(remainingBalls, score);
		resetState();
	}

	private void setupLabels(int remainingBalls, int score) {
		// bonus = triangular(10 - remainingBalls) * 40. For example, 7 balls left give 3*4/2*40 =
		// 240, and 0 left give 2200. ratio*(ratio+1) is always even, so the /2 is exact.
		int bonusRatio = 10 - remainingBalls;
		if (bonusRatio <= 0) {
			bonus = 0;
		} else {
			bonus = (bonusRatio * (bonusRatio + 1)) / 2 * 40;
		}

		remainingLabel = CCBitmapFontAtlas.bitmapFontAtlas(remainingBalls + "", "gamenumber.fnt");
		remainingLabel.setAnchorPoint(0.0f, 0.5f);
		remainingLabel.setPosition(230.0f, 148.0f);
		bonusLabel = CCBitmapFontAtlas.bitmapFontAtlas(bonus + "", "gamenumber.fnt");
		bonusLabel.setAnchorPoint(0.0f, 0.5f);
		bonusLabel.setPosition(230.0f, 100.0f);
		scoreLabel = CCBitmapFontAtlas.bitmapFontAtlas(score + "", "gamenumber.fnt");
		scoreLabel.setAnchorPoint(0.0f, 0.5f);
		scoreLabel.setPosition(230.0f, 52.0f);

		addChild(remainingLabel);
		addChild(bonusLabel);
		addChild(scoreLabel);

		// The tally counts up from score, and tallyBonus writes it into scoreLabel.
		this.score = score;
	}

	private void resetState() {
		finished = false;
		// The -520 move in slideIn takes it from y 920 to y 400.
		setPosition(240.0f, 920.0f);
	}

	// Slides the panel down, then marks it finished through ccsshowDonw
	public void slideIn() {
		runAction(f.a(org.cocos2d.a.b.c.a(org.cocos2d.a.d.c.a(2.0f, org.cocos2d.j.c.c(0.0f, -520.0f)), 0.5f),
				org.cocos2d.a.c.a.a(this, "ccsshowDonw")));
	}

	// Moves one step of the bonus into the score; returns true once no bonus is left
	public boolean tallyBonus() {
		boolean done = true;
		if (bonus > 0) {
			int step = 1;
			if (bonus > 1000) {
				step = 20;
			} else if (bonus > 500) {
				step = 10;
			} else if (bonus > 100) {
				step = 5;
			} else if (bonus > 50) {
				step = 2;
			}
			bonus -= step;
			score += step;
			scoreLabel.setString(score + "");
			done = false;
		}
		return done;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Called by name from the action in slideIn, so renaming it means changing that string too.
	 */
	public void ccsshowDonw() {
		finished = true;
	}

}
