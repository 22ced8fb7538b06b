package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCSprite;

/** Stand-in for the 2D engine's instant horizontal flip. */
public class CCFlipX extends CCIntervalAction {
	private final boolean flip;

	private CCFlipX(boolean flip) {
		super(0);
		this.flip = flip;
	}

	public static CCFlipX action(boolean flip) {
		return new CCFlipX(flip);
	}

	@Override
	protected void update(float t) {
		((CCSprite) target).setFlipX(flip);
	}
}
