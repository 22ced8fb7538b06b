/*
 * Robolectric tests that run the whole activity and drive the game in two ways: by advancing the
 * main looper's clock so the director's frames run, and by sending finger-down events to the
 * engine's view. Each test starts a fresh activity through start(). layer() reads whichever
 * GameLayer is running at that moment, so comparing it with an earlier one shows whether a new
 * round began. Tests reach into package-private fields of the layer, clouds and birds to place
 * objects and check their state.
 */
package bratanor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;

	private GameLayer start() {
		// Gives every data source default media info, so the shadow player accepts the raw sounds
		// GameActivity loads through MediaPlayer.create.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// setup() takes the activity through onCreate, onStart and onResume, so the first round is
		// already running when this returns.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		return layer();
	}

	private static GameLayer layer() {
		// GameLayer.scene() adds the layer as its scene's only child; after replaceScene this
		// returns the new round's layer.
		return (GameLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	private static void run(int ms) {
		// Advances the main looper's clock by ms and runs everything posted up to then, including
		// the director's frame callbacks.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private void tap() {
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The engine's view is the content view's only child; the position of the tap does not
		// matter because GameLayer.ccTouchesBegan ignores the event.
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	/** The bird seated on the lowest cloud, with the other clouds and the enemy out of its way. */
	private GameLayer seatedAlone() {
		GameLayer layer = start();
		// Moves clouds 1 to 3 to x = -1000 on their usual rows, so a jump straight up from the
		// lowest cloud cannot reach them.
		for (int i = 1; i < 4; i++)
			layer._clouds[i].initWithType(0, CGPoint.ccp(-1000, 150 + 250 * i), false);
		layer._enemy.setPosition(-1000, 525);
		// One second lets the bird, which starts flying at y 250, come down onto the lowest cloud.
		run(1000);
		return layer;
	}

	@Test
	public void startSeatsTheBirdOnTheLowestCloud() {
		GameLayer layer = start();
		layer._clouds[1].initWithType(1, CGPoint.ccp(240, 400), false);
		// Cloud 1 was given type 1 and the enemy starts at x 0; both must move more than 1 px
		// sideways within the second that follows.
		float cloudX = layer._clouds[1].getCollisionRect().origin.x, enemyX = layer._enemy.getCollisionRect().origin.x;
		run(1000);
		assertEquals(G.STATE_IDLE, layer._bird._nState);
		// Once seated, the bird is a child of the cloud's _cloud node rather than of the layer.
		assertSame(layer._clouds[0]._cloud, layer._bird.getParent());
		for (Cloud cloud : layer._clouds)
			assertSame(layer, cloud.getParent());
		assertSame(layer, layer._enemy.getParent());
		assertNotEquals(cloudX, layer._clouds[1].getCollisionRect().origin.x, 1);
		assertNotEquals(enemyX, layer._enemy.getCollisionRect().origin.x, 1);
	}

	@Test
	public void tapLiftsTheBirdAndHidesItsSleepCloud() {
		GameLayer layer = seatedAlone();
		// Set after seating, so the cloud the bird sits on must vanish when the bird jumps off it.
		layer._clouds[0]._bSleep = true;
		tap();
		CCTexture2D seated = layer._bird.getTexture();
		// The fly sound starts on the tap itself, before any frame has run.
		assertTrue(G.flySound.isPlaying());
		run(100);
		assertEquals(G.STATE_FLY, layer._bird._nState);
		assertSame(layer, layer._bird.getParent());
		// The seat cloud is at y 150, so within 100 ms the bird has already risen clear of it.
		assertTrue(layer._bird.getPosition().y > 200);
		assertFalse(layer._clouds[0].getVisible());
		// 1.7 s after the tap the bird shows the same texture it had when seated.
		run(1600);
		assertSame(seated, layer._bird.getTexture());
	}

	@Test
	public void tapWhileFallingHoversOncePerJump() {
		GameLayer layer = seatedAlone();
		tap();
		run(1000);
		// A second tap in the air holds the bird at its height for at least the next 400 ms.
		tap();
		float y = layer._bird.getPosition().y;
		run(400);
		assertEquals(y, layer._bird.getPosition().y, 0);
		run(200);
		// A third tap in the same jump no longer holds it: 100 ms later the bird is lower.
		tap();
		y = layer._bird.getPosition().y;
		run(100);
		assertTrue(layer._bird.getPosition().y < y);
	}

	@Test
	public void landingOnTheNextCloudBringsItDownAndReusesTheOneLeft() {
		GameLayer layer = start();
		Cloud left = layer._clouds[0], next = layer._clouds[1];
		// Cloud 1 is moved to the centre at y 400, 250 above the seat, so the jump lands on it.
		next.initWithType(0, CGPoint.ccp(240, 400), false);
		run(1000);
		left._bSleep = true;
		tap();
		run(300);
		assertSame(next, layer._bird._currentCloud);
		assertTrue(layer._bird.iAmInOther());
		run(1000);
		// The clouds fall 250 in all (400 to 150). The left cloud drops below 0 after 150 of that
		// fall and is put 250 above cloud 3, which has fallen by the same amount from 900. The
		// rest of the fall then brings cloud 3 to 650 and the left cloud to 900.
		assertEquals(150, next.getPosition().y, 0.01);
		assertEquals(900, left.getPosition().y, 0.01);
		assertTrue(left.getVisible());
	}

	@Test
	public void enemyCarriesTheBirdAndDropsItBelowTheView() {
		GameLayer layer = seatedAlone();
		layer._enemy.setPosition(0, 525);
		tap();
		CGRect rect = layer._enemy.getCollisionRect();
		// Puts the bird at the centre of the enemy's collision rect, so the next frame's
		// containment check catches it while it flies.
		layer._bird.setPosition(CGRect.midX(rect), rect.origin.y + rect.size.height / 2);
		run(20);
		// A caught bird hangs under a child node of the enemy, so its grandparent is the enemy.
		assertSame(layer._enemy, layer._bird.getParent().getParent());
		assertTrue(G.peekSound.isPlaying());
		run(2600);
		assertSame(layer, layer._bird.getParent());
		assertEquals(G.STATE_FLY, layer._bird._nState);
		assertTrue(layer._bird.getPosition().y < 0);
		// The replaced layer gets no more frames, so its bird stays below the view, and the
		// running layer is a new one.
		assertNotSame(layer, layer());
	}

	@Test
	public void missedJumpPastALowerCloudStartsANewRound() {
		GameLayer layer = seatedAlone();
		layer._clouds[0]._bSleep = true;
		// Puts a cloud below the seat on the bird's line at y 60; the test expects the falling
		// bird to pass it and leave the view rather than land.
		layer._clouds[2].initWithType(0, CGPoint.ccp(240, 60), false);
		tap();
		run(2500);
		GameLayer next = layer();
		assertNotSame(layer, next);
		run(1000);
		// The new round seats its own bird on its own lowest cloud.
		assertSame(next._clouds[0]._cloud, next._bird.getParent());
	}

	@Test
	public void pausedActivityRunsNoFrames() {
		GameLayer layer = start();
		run(1000);
		controller.pause();
		// onPause paused the director, so the enemy's x must not change at all over the next 500
		// ms.
		float x = layer._enemy.getCollisionRect().origin.x;
		run(500);
		assertEquals(x, layer._enemy.getCollisionRect().origin.x, 0);
		controller.resume();
		run(500);
		// After onResume the frames run again and the enemy moves more than 1 px.
		assertNotEquals(x, layer._enemy.getCollisionRect().origin.x, 1);
	}
}
