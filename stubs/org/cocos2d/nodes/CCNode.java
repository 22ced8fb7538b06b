package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/** Stand-in for the 2D engine's scene-graph node: children, position, running actions and scheduled methods; draws nothing. */
public class CCNode {
	private final List<CCNode> children = new ArrayList<>();
	private final List<CCIntervalAction> actions = new ArrayList<>();
	private final List<String> scheduled = new ArrayList<>();
	private final CGPoint position = CGPoint.ccp(0, 0);
	private CCNode parent;
	private int zOrder;
	private boolean visible = true;
	protected CGSize contentSize = CGSize.make(0, 0);

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/**
	 * Appends regardless of z; the engine's node keeps its children sorted by z-order, so the
	 * order of getChildren differs there.
	 */
	public void addChild(CCNode child, int z) {
		child.parent = this;
		child.zOrder = z;
		children.add(child);
	}

	/** A child removed without cleanup keeps its actions. */
	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
		child.parent = null;
		// Cleanup here only stops actions; the engine's cleanup also unschedules the node's
		// scheduled methods.
		if (cleanup)
			child.stopAllActions();
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public CCNode getParent() {
		return parent;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
	}

	/** A copy: callers change it. */
	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/** In the parent's space, around the node's centre. */
	public CGRect getBoundingBox() {
		return CGRect.make(position.x - contentSize.width / 2, position.y - contentSize.height / 2, contentSize.width, contentSize.height);
	}

	public void runAction(CCIntervalAction action) {
		action.start(this);
		actions.add(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	/** Calls the public method of that name with dt every frame. */
	public void schedule(String method) {
		scheduled.add(method);
	}

	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode child : children)
			child.collect(out);
	}

	void tick(float dt) throws ReflectiveOperationException {
		for (String method : scheduled)
			getClass().getMethod(method, float.class).invoke(this, dt);
		for (CCIntervalAction action : new ArrayList<>(actions))
			if (actions.contains(action) && action.step(dt) >= 0)
				actions.remove(action);
	}
}
