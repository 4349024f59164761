// Stand-in for the cocos2d engine's bitmap font label: it keeps its text, and no font is read.
package org.cocos2d.opengl;

public class CCBitmapFontAtlas extends org.cocos2d.f.f {
	private String text;

	public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fntFile) {
		CCBitmapFontAtlas label = new CCBitmapFontAtlas();
		label.text = text;
		return label;
	}

	public void setString(String text) {
		this.text = text;
	}
}
