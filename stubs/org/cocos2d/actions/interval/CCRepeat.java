package org.cocos2d.actions.interval;

/** Stand-in for the 2D engine's repeat: runs an action times times. */
public class CCRepeat extends CCSequence {
	protected CCRepeat(CCIntervalAction action, int times) {
		super(times, action);
	}

	public static CCRepeat action(CCIntervalAction action, int times) {
		return new CCRepeat(action, times);
	}
}
