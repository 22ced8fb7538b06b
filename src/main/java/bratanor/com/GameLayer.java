package bratanor.com;

import android.view.MotionEvent;

import java.util.Random;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * The round: four clouds 250 px apart, the enemy between the second and third rows and the bird,
 * driven every frame; a tap makes the bird jump or hover.
 */
public class GameLayer extends CCLayer{
	private final Random _random=new Random();
	final Cloud[] _clouds=new Cloud[4];
	final EnemyBird _enemy;
	final ChildBird _bird;
	
	public static CCScene scene(){
		CCScene scene=CCScene.node();
		scene.addChild(new GameLayer());
		return scene;
	}
	
	public GameLayer(){
		this.setIsTouchEnabled(true);
		// The lowest cloud stays still and awake; ChildBird.fly needs z-order 1000 on a cloud.
		for (int i=0; i<_clouds.length; i++){
			// Rows sit at y=150+250*i: 150, 400, 650 and 900, the top one above the 800-px view.
			_clouds[i]=new Cloud(i==0 ? 0:_random.nextInt(6), CGPoint.ccp(G.width/2, 150+250*i), i>0 && _random.nextInt(4)==0);
			this.addChild(_clouds[i], 1000);
		}
		_enemy=new EnemyBird(CGPoint.ccp(0, 525));
		this.addChild(_enemy, 500);
		// Starts flying and falls onto the lowest cloud.
		_bird=new ChildBird(CGPoint.ccp(G.width/2, 250));
		this.addChild(_bird);
		this.schedule("onTimer");
	}
	
	public void onTimer(float dt){
		for (Cloud c : _clouds) c.onTimer(dt);
		_enemy.onTimer(dt);
		_bird.onTimer(dt);
		
		CGPoint pos=_bird.getPosition();
		for (Cloud c : _clouds){
			// _nState is re-read for each check, so once a collision ends the flight, nothing else
			// collides in this frame.
			if (_bird._nState==G.STATE_FLY && c.getVisible() && CGRect.containsPoint(c.getCollisionRect(), pos))
				_bird.onCollision(c, G.OBJECT_CLOUD);
		}
		if (_bird._nState==G.STATE_FLY && CGRect.containsPoint(_enemy.getCollisionRect(), pos))
			_bird.onCollision(_enemy, G.OBJECT_ENEMY);
		// Below the view the round is over.
		if (_bird._nState==G.STATE_FLY && pos.y<0)
			CCDirector.sharedDirector().replaceScene(scene());
		
		// Once the bird sits on another cloud, the clouds glide down until that cloud stands at the
		// lowest row; a cloud leaving the view comes back on top.
		if (_bird.iAmInOther()){
			// Capped so the seated cloud stops exactly at y=150; from 400 at 500 px/s that takes
			// half a second.
			float dy=Math.min(500*dt, _bird._currentCloud.getPosition().y-150), top=0;
			for (Cloud c : _clouds){
				c.setPosition(c.getPosition().x, c.getPosition().y-dy);
				top=Math.max(top, c.getPosition().y);
			}
			for (Cloud c : _clouds){
				// Reused 250 above the highest cloud so the rows stay 250 apart.
				if (c.getPosition().y<0)
					c.initWithType(_random.nextInt(6), CGPoint.ccp(G.width/2, top+250), _random.nextInt(4)==0);
			}
		}
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event){
		_bird.fly();
		return true;
	}
}
