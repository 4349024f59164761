// Stand-in for the cocos2d engine's scheduled callback; written for this game's calls.
package org.cocos2d.a;

/**
 * Called by the director once a frame with the seconds since the last one, while scheduled on a
 * running node.
 */
public interface h {
	void a(float dt);
}
