package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;

/** Stand-in for the 2D engine's director: runs a frame of the running scene every 1/60 s on the main looper; renders nothing. */
public class CCDirector {
	public static Context theApp;
	private static final CCDirector shared = new CCDirector();
	private Handler handler;
	private CCScene running;
	private long last;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - last) / 1000f;
			last = now;
			handler.postDelayed(this, 16);
			List<CCNode> nodes = new ArrayList<>();
			((CCNode) running).collect(nodes);
			try {
				for (CCNode node : nodes)
					node.tick(dt);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(View view) {
		theApp = view.getContext();
		handler = new Handler(Looper.getMainLooper());
	}

	public void runWithScene(CCScene scene) {
		running = scene;
		resume();
	}

	/** The old scene's actions and scheduled methods run no more. */
	public void replaceScene(CCScene scene) {
		// Swaps at once; the engine's director swaps at the next frame.
		running = scene;
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void pause() {
		handler.removeCallbacks(frame);
	}

	public void resume() {
		pause();
		last = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}
}
