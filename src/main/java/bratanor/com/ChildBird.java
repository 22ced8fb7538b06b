/*
 * A baby-bird sprite that switches between riding a host (STATE_IDLE) and free flight under
 * gravity (STATE_FLY). onTimer moves it each tick while flying. onCollision stops it on whatever
 * it touched and hands it to that object's peek, which reparents it. fly launches it from its
 * cloud with the cloud's speed plus an upward boost. _oldCloud and _currentCloud hold the cloud
 * left and the cloud landed on, and iAmInOther compares them.
 */
package bratanor.com;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class ChildBird extends CCSprite{
	public int _nState;
	public float _fSpeedY;
	public float _fSpeedX;
	private float _fTime;
	private boolean _bStop=false;
	
	public Cloud _oldCloud; // 지금 점프한 구름
	public Cloud _currentCloud=null; // 지금 초점중 구름.
	public ChildBird(CGPoint p){
		
		CCTexture2D pTexture = CCTextureCache.sharedTextureCache().addImage("game/babybird_1.png"); 
		if (pTexture != null) { 
			CGRect inRect=CGRect.make(0, 0, 0, 0);
			inRect.size=pTexture.getContentSize();
			init(pTexture, inRect); 
		}
		
		this.setPosition(p);
		
		_nState=G.STATE_FLY;
	}
	
	/**
	 * While _fTime counts down the bird hovers in place; after that x moves at a constant speed
	 * and y falls under 1176 px/s². Example: _fSpeedY 1050 and dt 0.1 give a speed of 932.4 and a
	 * rise of 93.24.
	 */
	public void onTimer(float dt){
		if (_nState == G.STATE_IDLE){
			// _bStop stays true after landing, and only the hover countdown clears it, so pause
			// can fire once per jump.
			_bStop=true;
		}else{
			if (_fTime>0){
				_fTime-=dt;
				_bStop=false;
			}
			else{
				CGPoint pos=this.getPosition();
				pos.x+=_fSpeedX*dt;
				_fSpeedY+=-1176.0f*dt;
				pos.y+=_fSpeedY*dt;
				this.setPosition(pos);
			}
		}
	}
	
	public void onCollision(CCSprite who, int nWho){ // 누구와 접촉.
		if (_nState == G.STATE_FLY){ // 날아다니고 있을 때만 충돌처리.
			if (_currentCloud != null){
				CGPoint p1=who.getPosition();
				CGPoint p2=_currentCloud.getPosition();
				// Any contact lying below the last cloud landed on is ignored.
				if (p1.y < p2.y){ // 내가 발붙이고 있는 구름보다 y좌표가 떨어져 있다면...
					return;
				}
			}
			_nState=G.STATE_IDLE; // 새가 붙어있는 구름사이에 다른 구름 좌표로 올라가도. 다른 구름에 붙는다. --;;

			this.stopAllActions();
			CCAnimation pAn=CCAnimation.animation("rrr", 0.4f);
			pAn.addFrame("game/babybird_1.png");
			pAn.addFrame("game/babybird_8.png");
			pAn.addFrame("game/babybird_8.png");
			pAn.addFrame("game/babybird_1.png");
			pAn.addFrame("game/babybird_8.png");
			pAn.addFrame("game/babybird_1.png");
			pAn.addFrame("game/babybird_8.png");
			pAn.addFrame("game/babybird_1.png");
			pAn.addFrame("game/babybird_1.png");
			
			// Each cycle is 9 frames × 0.4 s = 3.6 s, so 50 repeats last 180 s.
			this.runAction( CCRepeat.action(CCAnimate.action(pAn), 50));
			
			// The state is already IDLE before the host's peek reparents the bird.
			if (nWho==G.OBJECT_CLOUD){
				((Cloud)who).peek(this);
				_currentCloud=(Cloud)who;
			}else if (nWho == G.OBJECT_ENEMY){
				((EnemyBird)who).peek(this);
			}
		}
	}
	public void pause(){
		if (_nState != G.STATE_FLY) return;
		// This acts only on the way down after a jump that has not hovered yet.
		if (_bStop && _fSpeedY < 0){		// 이전에 멈춘상태. 
			// The 0.5 s hover is set by _fTime, and the speeds are zeroed so the bird then drops
			// from rest.
			_fTime=0.5f;
			
			CCAnimation pAn=CCAnimation.animation("rrr", 0.1f);
			pAn.addFrame("game/babybird_1.png");
			pAn.addFrame("game/babybird_6.png");
			pAn.addFrame("game/babybird_7.png");
			pAn.addFrame("game/babybird_6.png");
			this.runAction( CCRepeat.action(CCAnimate.action(pAn), 10));
			
			_fSpeedY=_fSpeedX=0;
		}
	}
	public void fly(){
		// The bird jumps only when idle on a node whose grandparent has z-order 1000; any other
		// call becomes a pause attempt.
		if (_nState!=G.STATE_IDLE || this.getParent().getParent().getZOrder() != 1000){ 
			pause();
			return;
		}
		
		if (G.sound) G.flySound.start();
		Cloud pCloud=(Cloud)this.getParent().getParent();
		_oldCloud=pCloud;
		CGRect pt=pCloud.getCollisionRect();
		// The launch point is the top center of the cloud's collision rect, which is in the cloud
		// parent's coordinates, where the bird is re-added.
		CGPoint pos=CGPoint.ccp( CGRect.midX(pt), CGRect.maxY(pt));

		// A sleep cloud disappears once the bird leaves it.
		if (pCloud._bSleep)
			pCloud.hide();

		// 자신이 가지고 있는 부모 노드로부터 떼고.
		this.removeFromParentAndCleanup(false);
		// 구름의 부모로 넣자. 현재 베이비드는 구름의 구름에 달려 있음.
		pCloud.getParent().addChild(this);
		this.setPosition(pos);
		_fSpeedX=pCloud._fSpeedX;
		// The bird inherits the cloud's motion and adds 1050 px/s upward.
		_fSpeedY=1050f+pCloud._fSpeedY;
		_nState=G.STATE_FLY;
		
		// 날아가는 애니메이션
		CCAnimation pAn=CCAnimation.animation("rrr", 0.1f);
		pAn.addFrame("game/babybird_1.png");
		pAn.addFrame("game/babybird_6.png");
		pAn.addFrame("game/babybird_7.png");
		pAn.addFrame("game/babybird_6.png");
		
		this.stopAllActions();
		this.runAction( CCRepeat.action(CCAnimate.action(pAn), 4));
	}
	
	// 구름을 뛰어 넘었는지 판정하기 위하여 
	public boolean iAmInOther(){
		// This returns true once the bird lands on a different cloud from the one it jumped off; a
		// null _currentCloud counts as different unless _oldCloud is null too.
		return _oldCloud != _currentCloud;
	}
}
