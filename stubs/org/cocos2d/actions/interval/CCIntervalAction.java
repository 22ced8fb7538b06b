package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Stand-in for the 2D engine's timed action: runs duration seconds on its target; the base of every action here. */
public class CCIntervalAction {
	protected final float duration;
	private float elapsed;
	protected CCNode target;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	public static CCIntervalAction action(float duration) {
		return new CCIntervalAction(duration);
	}

	public void start(CCNode node) {
		target = node;
		elapsed = 0;
	}

	/** Advances by dt; returns the time left over once done, or a negative number while it runs. */
	public float step(float dt) {
		elapsed += dt;
		update(duration == 0 ? 1 : Math.min(1, elapsed / duration));
		return elapsed - duration;
	}

	/** t goes from 0 to 1 over the duration. */
	protected void update(float t) {
	}
}
