package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCRepeat;

/** Stand-in for the 2D engine's endless repeat. */
public class CCRepeatForever extends CCRepeat {
	private CCRepeatForever(CCIntervalAction action) {
		// Ends after Integer.MAX_VALUE rounds; the engine's never ends.
		super(action, Integer.MAX_VALUE);
	}

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}
}
