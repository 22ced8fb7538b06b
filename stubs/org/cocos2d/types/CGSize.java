package org.cocos2d.types;

/** Stand-in for the 2D engine's size. */
public class CGSize {
	public float width, height;

	public static CGSize make(float width, float height) {
		CGSize s = new CGSize();
		s.width = width;
		s.height = height;
		return s;
	}
}
