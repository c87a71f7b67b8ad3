// Stand-in for cocos2d-android's CCNode (no registry serves the engine): a plain scene graph node
// with children ordered by z, a tag, position, scale, visibility and the actions it was given. Nothing
// is drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final List<CCAction> actions = new ArrayList<CCAction>();
	private int zOrder;
	private int tag = -1;
	private boolean running;
	private CGPoint position = CGPoint.ccp(0, 0);
	private float scaleX = 1f;
	private float scaleY = 1f;
	private boolean visible = true;

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		addChild(child, z, -1);
	}

	/** Children of equal z keep the order they were added in. */
	public void addChild(CCNode child, int z, int tag) {
		child.zOrder = z;
		child.tag = tag;
		int index = children.size();
		while (index > 0 && children.get(index - 1).zOrder > z) {
			index--;
		}
		children.add(index, child);
		if (running) {
			child.onEnter();
		}
	}

	public CCNode getChild(int tag) {
		for (CCNode child : children) {
			if (child.tag == tag) {
				return child;
			}
		}
		return null;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public CCAction runAction(CCAction action) {
		actions.add(action);
		return action;
	}

	public void onEnter() {
		for (CCNode child : children) {
			child.onEnter();
		}
		running = true;
	}

	public void onExit() {
		running = false;
		for (CCNode child : children) {
			child.onExit();
		}
	}

	/** Visits this node and its visible children, as a frame would draw them. */
	public void visit(GL10 gl) {
		if (!visible) {
			return;
		}
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.visit(gl);
		}
	}
}
