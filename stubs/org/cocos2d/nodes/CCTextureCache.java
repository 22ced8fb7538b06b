package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

/** Stand-in for the 2D engine's texture cache: reads each image's size from the app's assets once. */
public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	/** Null when the assets hold no such image. */
	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex != null)
			return tex;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Decodes only the size; the engine's loads the pixels too.
		opts.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.theApp.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			return null;
		}
		tex = new CCTexture2D(opts.outWidth, opts.outHeight);
		textures.put(path, tex);
		return tex;
	}
}
