package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** Stand-in for the 2D engine's texture: only the image's pixel size, nothing is uploaded. */
public class CCTexture2D {
	private final CGSize size;

	public CCTexture2D(float width, float height) {
		size = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return size;
	}
}
