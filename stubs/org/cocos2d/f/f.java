// Stand-in for the cocos2d engine's node (nothing is drawn here); written for this game's calls.
package org.cocos2d.f;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.a.g;

/**
 * A node of the scene tree. It runs between onEnter and onExit, and only a running node's actions
 * and scheduled callbacks advance.
 */
public class f {
	final ArrayList<f> children = new ArrayList<f>();
	f parent;
	boolean visible = true;
	boolean running;
	private int z;
	/**
	 * A node starts with tag 0 in this stub, whereas the engine starts each node at its invalid
	 * tag, -1.
	 */
	private int tag;
	private float scale = 1.0f;
	private final org.cocos2d.j.c position = org.cocos2d.j.c.c(0, 0);
	private final ArrayList<g> actions = new ArrayList<g>();
	private final ArrayList<org.cocos2d.a.h> schedules = new ArrayList<org.cocos2d.a.h>();

	public static f node() {
		return new f();
	}

	public void addChild(f child) {
		addChild(child, 0);
	}

	/**
	 * Children stand in z order, and in the order added within the same z.
	 */
	public void addChild(f child, int z) {
		int at = children.size();
		while (at > 0 && children.get(at - 1).z > z) {
			--at;
		}
		child.z = z;
		child.parent = this;
		children.add(at, child);
		if (running) {
			child.onEnter();
		}
	}

	public void setPosition(float x, float y) {
		position.a = x;
		position.b = y;
	}

	public org.cocos2d.j.c getPositionRef() {
		return position;
	}

	/**
	 * Nothing is drawn, so the anchor is not kept.
	 */
	public void setAnchorPoint(float x, float y) {
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/**
	 * The action starts now and advances while this node runs.
	 */
	public void runAction(g action) {
		action.start(this);
		actions.add(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
			if (running) {
				onExit();
			}
		}
		// Cleanup runs here even for a node with no parent, whereas the engine leaves a node with
		// no parent untouched.
		if (cleanup) {
			cleanup();
		}
	}

	private void cleanup() {
		stopAllActions();
		schedules.clear();
		for (f child : children) {
			child.cleanup();
		}
	}

	public void schedule(org.cocos2d.a.h callback) {
		schedules.add(callback);
	}

	public void unschedule(org.cocos2d.a.h callback) {
		schedules.remove(callback);
	}

	public void onEnter() {
		running = true;
		for (f child : new ArrayList<f>(children)) {
			child.onEnter();
		}
	}

	public void onExit() {
		running = false;
		for (f child : new ArrayList<f>(children)) {
			child.onExit();
		}
	}

	/**
	 * Adds this node and those below it to the list, each parent before its children.
	 */
	void collect(List<f> nodes) {
		nodes.add(this);
		for (f child : children) {
			child.collect(nodes);
		}
	}

	/**
	 * Advances this node's scheduled callbacks and actions by dt seconds. A callback may remove
	 * nodes or stop actions, so each one is checked again before it runs.
	 */
	void tick(float dt) {
		for (org.cocos2d.a.h callback : new ArrayList<org.cocos2d.a.h>(schedules)) {
			if (running && schedules.contains(callback)) {
				callback.a(dt);
			}
		}
		for (g action : new ArrayList<g>(actions)) {
			if (running && actions.contains(action) && action.step(dt) >= 0) {
				actions.remove(action);
			}
		}
	}
}
