/*
 * Sprite placed at (240, 450); show sets its scale to 3 before running its action.
 */
package com.alvaza.games.candysaga.ui;

import org.cocos2d.f.h;

public class FlashSprite extends h {

	public FlashSprite(String str) {
		super(str, true);
		setDefaultPosition();
	}

	public void show() {
		setScale(3.0f);
		runAction(org.cocos2d.a.d.e.a(0.5f, 1.0f));
	}

	private void setDefaultPosition() {
		setPosition(240, 450);
	}
}
