// Stand-in for the cocos2d engine's scene: the root of what the director runs.
package org.cocos2d.d;

public class c extends org.cocos2d.f.f {
}
