package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Stand-in for the 2D engine's sequence: runs count actions in turn, going round the given ones. */
public class CCSequence extends CCIntervalAction {
	private final CCIntervalAction[] actions;
	private final int count;
	private int current;

	protected CCSequence(int count, CCIntervalAction... actions) {
		// Duration 0, unlike the engine's, which sums the actions.
		super(0);
		this.count = count;
		this.actions = actions;
	}

	public static CCSequence actions(CCIntervalAction... actions) {
		return new CCSequence(actions.length, actions);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	@Override
	public float step(float dt) {
		while ((dt = actions[current % actions.length].step(dt)) >= 0) {
			if (++current == count)
				return dt;
			actions[current % actions.length].start(target);
		}
		return dt;
	}
}
