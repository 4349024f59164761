// Stand-in for the cocos2d engine's sprite frame: no image is read, so it is only a name.
package org.cocos2d.f;

public class i {
	final String name;

	i(String name) {
		this.name = name;
	}
}
