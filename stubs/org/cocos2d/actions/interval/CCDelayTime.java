package org.cocos2d.actions.interval;

/** Stand-in for the 2D engine's wait. */
public class CCDelayTime extends CCIntervalAction {
	private CCDelayTime(float duration) {
		super(duration);
	}

	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}
}
