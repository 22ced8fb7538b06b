/*
 * Prepares the shared values in G and the engine's view, then starts the first round; the
 * director's frames stop and start again with the activity's pause and resume.
 */
package bratanor.com;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Launcher activity: fills G, attaches the engine's view and runs the game scene.
 */
public class GameActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// G must be filled before GameLayer.scene() below, because the GameLayer constructor
		// places its clouds from G.width.
		G.width=480;
		G.height=800;
		G.sound=true;
		G.flySound=MediaPlayer.create(this, R.raw.fly);
		G.peekSound=MediaPlayer.create(this, R.raw.peek);
		
		CCGLSurfaceView view=new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(GameLayer.scene());
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		CCDirector.sharedDirector().pause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		CCDirector.sharedDirector().resume();
	}
}
