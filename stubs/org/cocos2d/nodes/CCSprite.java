package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/** Stand-in for the 2D engine's sprite: a node showing a texture; draws nothing. */
public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private boolean flipX;

	public CCSprite() {
	}

	public CCSprite(String path) {
		texture = CCTextureCache.sharedTextureCache().addImage(path);
		contentSize = texture.getContentSize();
	}

	public static CCSprite sprite(String path) {
		return new CCSprite(path);
	}

	public void init(CCTexture2D tex, CGRect rect) {
		// Keeps only rect.size; the engine's sprite also crops the texture to rect.
		texture = tex;
		contentSize = rect.size;
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setTexture(CCTexture2D tex) {
		texture = tex;
	}

	public void setFlipX(boolean flip) {
		flipX = flip;
	}
}
