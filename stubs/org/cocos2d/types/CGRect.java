package org.cocos2d.types;

/** Stand-in for the 2D engine's rectangle: origin at the bottom left. */
public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float width, float height) {
		CGRect r = new CGRect();
		r.origin = CGPoint.ccp(x, y);
		r.size = CGSize.make(width, height);
		return r;
	}

	public static float midX(CGRect r) {
		return r.origin.x + r.size.width / 2;
	}

	public static float maxY(CGRect r) {
		return r.origin.y + r.size.height;
	}

	/** A point on the right or top edge is outside. */
	public static boolean containsPoint(CGRect r, CGPoint p) {
		return p.x >= r.origin.x && p.x < r.origin.x + r.size.width && p.y >= r.origin.y && p.y < maxY(r);
	}
}
