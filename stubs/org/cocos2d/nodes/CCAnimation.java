package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

/** Stand-in for the 2D engine's frame animation: textures shown delay seconds each. */
public class CCAnimation {
	private final List<CCTexture2D> frames = new ArrayList<>();
	private final float delay;

	private CCAnimation(float delay) {
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		// The name is dropped here; the engine's animation keeps it.
		return new CCAnimation(delay);
	}

	public void addFrame(String path) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public List<CCTexture2D> frames() {
		return frames;
	}

	public float delay() {
		return delay;
	}
}
