/*
 * Sprite for one ball type that swaps between a normal and a selected frame.
 */
package com.alvaza.games.candysaga.ui;

import org.cocos2d.f.h;
import org.cocos2d.f.i;
import org.cocos2d.f.j;

public class BallSprite extends h {
	private i normalBall;
	private i selectedBall;

	public BallSprite(String fileName, int ballType) {
		super(fileName, true);
		loadBallImages(ballType);
	}

	private void loadBallImages(int ballType) {
		// Both frames are looked up by name, e.g. ballType 3 gives ball_3.png and ball_3_1.png.
		normalBall = j.a().b(String.format("ball_%d.png", ballType));
		selectedBall = j.a().b(String.format("ball_%d_1.png", ballType));
	}

	public void highlight() {
		b(selectedBall);
	}

	public void unhighlight() {
		b(normalBall);
	}
}
