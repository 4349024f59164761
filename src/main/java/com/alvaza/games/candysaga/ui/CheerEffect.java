/*
 * Sprite placed at (240, 450) that runs a one-shot action sequence from playCheer and then
 * detaches itself.
 */
package com.alvaza.games.candysaga.ui;

import org.cocos2d.a.d.f;
import org.cocos2d.f.h;

public class CheerEffect extends h {
	public CheerEffect(String str) {
		super(str, true);
		setDefaultPosition();
	}

	// Pulses the scale, waits, then removes itself through ccscheerclear
	public void playCheer() {
		setScale(0.8f);
		runAction(f.a(org.cocos2d.a.d.e.a(0.3f, 1.6f), org.cocos2d.a.d.e.a(0.2f, 1.2f), org.cocos2d.a.d.e.a(0.2f, 1.4f),
				org.cocos2d.a.d.e.a(0.3f, 1.0f), org.cocos2d.a.d.a.d(1.2f), org.cocos2d.a.c.a.a(this,
				"ccscheerclear")));
	}

	private void setDefaultPosition() {
		setPosition(240, 450);
	}

	/**
	 * Named as a string in playCheer's action, so the method name and that string must match.
	 */
	public void ccscheerclear() {
		stopAllActions();
		removeFromParentAndCleanup(true);
	}
}
