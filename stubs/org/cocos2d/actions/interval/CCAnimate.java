package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Stand-in for the 2D engine's frame animation of a sprite, which may end on the sprite's first frame. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCTexture2D original;

	private CCAnimate(CCAnimation animation, boolean restoreOriginalFrame) {
		super(animation.delay() * animation.frames().size());
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(CCAnimation animation) {
		return action(animation, true);
	}

	public static CCAnimate action(CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(animation, restoreOriginalFrame);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		original = ((CCSprite) node).getTexture();
	}

	@Override
	protected void update(float t) {
		// Swaps textures, not sprite frames as in the engine; the original returns only at t = 1,
		// not on an early stop.
		int n = animation.frames().size();
		((CCSprite) target).setTexture(t == 1 && restoreOriginalFrame ? original : animation.frames().get(Math.min(n - 1, (int) (t * n))));
	}
}
