// Stand-in for the cocos2d engine: the base of every action. Nothing is drawn here.
package org.cocos2d.a;

/**
 * Changes the node it runs on as the director's frames pass.
 */
public abstract class g {
	protected org.cocos2d.f.f target;

	public void start(org.cocos2d.f.f node) {
		target = node;
	}

	/**
	 * Advances the action by dt seconds. Returns the time left over once it has ended, or a
	 * negative number while it goes on.
	 */
	public abstract float step(float dt);

	/**
	 * A fresh copy that has not run.
	 */
	public abstract g g();
}
