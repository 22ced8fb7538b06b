package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Stand-in for the 2D engine's instant call of a named public method without arguments. */
public class CCCallFunc extends CCIntervalAction {
	private final Object receiver;
	private final String method;

	private CCCallFunc(Object receiver, String method) {
		super(0);
		this.receiver = receiver;
		this.method = method;
	}

	public static CCCallFunc action(Object receiver, String method) {
		return new CCCallFunc(receiver, method);
	}

	@Override
	protected void update(float t) {
		try {
			receiver.getClass().getMethod(method).invoke(receiver);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
