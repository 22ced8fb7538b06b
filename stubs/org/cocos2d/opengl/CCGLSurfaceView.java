package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the 2D engine's GL view: draws nothing, hands a finger going down to the running scene's touch-enabled layers. */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Moves and ups are dropped, unlike the engine.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
				if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
					((CCLayer) node).ccTouchesBegan(event);
		return true;
	}
}
