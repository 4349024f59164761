/*
 * Builds a dialog layer, constructed with the shared static backgroundColor, that holds a
 * background image and two buttons routed by tag through ccsmenuselect. Tag 1 saves progress
 * through the running PauseLayer and then returns to stage select, and tag 2 returns without
 * saving. setMenuEnabled forwards its flag to the button menu.
 */
package com.alvaza.games.candysaga.scene;

import org.cocos2d.f.h;
import org.cocos2d.j.i;

import com.alvaza.games.candysaga.manager.SceneManager;
import com.alvaza.games.candysaga.manager.SoundManager;
import com.alvaza.games.candysaga.scene2.PauseLayer;

/**
 * 弹出对话框的布局
 *
 */
public class PauseDialogLayer extends org.cocos2d.d.a {

	/**
	 * Static and public, so every dialog instance shares this one value.
	 */
	public static i backgroundColor = i.a(0, 0, 0, 180);
	private org.cocos2d.e.a menu;
	
	public PauseDialogLayer() {
		super(backgroundColor);
		
		this.addBackground();
		this.addButtons();
	}
	
	/**
	 * 添加按钮
	 */
	private void addButtons() {
        org.cocos2d.e.d save = org.cocos2d.e.d.a(
                h.a("save_1.png", true),
                h.a("save_2.png", true),
                this, "ccsmenuselect");
        // Tags 1 and 2 are the only cases in ccsmenuselect; other tags are ignored.
        save.setTag(1);
        save.setPosition(320, 400);
        save.runAction(org.cocos2d.a.a.c.a(
        		org.cocos2d.a.d.f.a(
        		org.cocos2d.a.d.e.a(1.2f, 1.2f), 
        		org.cocos2d.a.d.e.a(1.2f, 1.0f))));
        
        org.cocos2d.e.d home = org.cocos2d.e.d.a(
                h.a("exit_1.png", true),
                h.a("exit_2.png", true),
                this, "ccsmenuselect");
        home.setTag(2);
        home.setPosition(160, 400);
        
        this.menu = org.cocos2d.e.a.a(save, home);
        this.menu.setPosition(0, 0);
        this.addChild(this.menu);
	}
	
	private void addBackground() {
		h bg = h.a("exitbg.png", true);
		bg.setPosition(240, 430);
		this.addChild(bg);
	}
	
	public void setMenuEnabled(boolean isEnabled) {
		this.menu.b(isEnabled);
	}
	
    public void ccsmenuselect(Object sender) {
        switch (((org.cocos2d.e.c)sender).getTag()) {
            case 1:
            	SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
            	((PauseLayer) org.cocos2d.f.b.e().d()).saveProgress();
            	SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
                break;
            case 2:
                SoundManager.getInstance().playEffect(SoundManager.SOUND_ID_CLICK);
                SceneManager.getInstance().switchScene(SceneManager.SCENE_ID_LEVEL_SELECT);
                break;
        }
    }
}
