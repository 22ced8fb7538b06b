/*
 * An enemy bird whose _body child flaps and patrols one G.width right and back, flipping at each
 * end. peek catches the baby bird, stops the patrol and carries it one screen width in the current
 * direction. onDelay then drops the bird into the enemy's parent in flying state and restarts the
 * patrol. onTimer tracks the body's speed, and its sign picks the carry direction.
 */
package bratanor.com;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCFlipX;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class EnemyBird extends CCSprite{
	private CCSprite _body;
	public float _fSpeedX; // 움직이는 속도. 초당 픽셀단위
	private float _fBeforePosX;  // 직전 좌표. 속도를 구하기 위함.

	private ChildBird _pChild; // 날개쭉지에 있는 새새끼.
	
	public EnemyBird(CGPoint p){
		CCTexture2D pTexture = CCTextureCache.sharedTextureCache().addImage("game/cloud.png"); 
		if (pTexture != null) { 
			CGRect inRect=CGRect.make(0, 0, 0, 0);
			inRect.size=pTexture.getContentSize();
			init(pTexture, inRect); 
		}
		_body=new CCSprite("game/enemybird_1.png");
		this.addChild(_body);
		_body.setPosition(CGPoint.ccp(this.getContentSize().width/2, this.getContentSize().height/2));
		
		initWithPos(p);
	}
	public void startAnimation(){
		CCAnimation pAn1=CCAnimation.animation("ffly", 0.05f);
		// 애니메이션 프레임 지정.
		pAn1.addFrame("game/enemybird_1.png");
		pAn1.addFrame("game/enemybird_2.png");
		pAn1.addFrame("game/enemybird_3.png");
		pAn1.addFrame("game/enemybird_4.png");
		pAn1.addFrame("game/enemybird_3.png");
		pAn1.addFrame("game/enemybird_2.png");
		
		// 애니메이션 생성. 
		CCAnimate pAc1=CCAnimate.action(pAn1, true);
		// 액션실행.
		_body.runAction(CCRepeatForever.action(pAc1));
		
	}
	public void initWithPos(CGPoint p){
		this.setPosition(p);
		_fBeforePosX=p.x;
		startAnimation();
		// One patrol loop lasts 6 s: 3 s out, flip, 3 s back, unflip.
		CCMoveBy pMove1=CCMoveBy.action(3.0f, CGPoint.ccp(G.width, 0));
		CCMoveBy pMove2=CCMoveBy.action(3.0f, CGPoint.ccp(-G.width, 0));
		CCSequence pSeq1=CCSequence.actions(
				pMove1, CCFlipX.action(true), 
				pMove2, CCFlipX.action(false));
		
		_body.runAction(CCRepeatForever.action(pSeq1));
	}
	public void peek(ChildBird who){
		if (G.sound) G.peekSound.start();
		_pChild=who;
		who.removeFromParentAndCleanup(false);
		_body.addChild(who);
		// The caught bird sits at the body's bottom center, 10 px up.
		who.setPosition(_body.getContentSize().width/2, 10);
		
		_body.stopAllActions();
		
		_body.runAction( 
			CCSequence.actions(
				CCDelayTime.action(0.5f),
				CCMoveBy.action(2.0f, CGPoint.ccp( _fSpeedX > 0 ? G.width:-G.width, 0)),
				CCCallFunc.action(this, "onDelay")
			)
		);
		startAnimation();
	}
	
	public void onTimer(float dt){
		// This uses the same half-rate estimate as Cloud, taken from the body's local x.
		_fSpeedX=(_body.getPosition().x-_fBeforePosX)/ dt *0.5f;
		_fBeforePosX=_body.getPosition().x;
	}
	public void onDelay(){
		// The bird is detached without cleanup and re-added to the enemy's parent off screen at
		// (−100, −100); FLY lets its onTimer move it again.
		_body.removeChild(_pChild, false);
		this.getParent().addChild(_pChild);
		_pChild.setPosition(-100, -100);
		_pChild._nState=G.STATE_FLY;
		
		_body.stopAllActions();
		// The carry left the body displaced and possibly flipped, so it is reset before the patrol
		// restarts.
		_body.setPosition(CGPoint.ccp(this.getContentSize().width/2, this.getContentSize().height/2));
		_body.setFlipX(false);
		startAnimation();
		CCMoveBy pMove1=CCMoveBy.action(3.0f, CGPoint.ccp(G.width, 0));
		CCMoveBy pMove2=CCMoveBy.action(3.0f, CGPoint.ccp(-G.width, 0));
		CCSequence pSeq1=CCSequence.actions(
				pMove1, CCFlipX.action(true), 
				pMove2, CCFlipX.action(false));
		
		_body.runAction(CCRepeatForever.action(pSeq1));
	}
	
	public CGRect getCollisionRect(){
		CGRect rt=this.getBoundingBox();
		CGPoint pos=_body.getPosition();
		
		pos.x-=this.getContentSize().width/2;
		pos.y+=30.0f;
		// With the body at rest at height/2, the rect is raised by height/2 + 30 and keeps the box
		// size.
		return CGRect.make(rt.origin.x+pos.x, (rt.origin.y+pos.y),rt.size.width, rt.size.height);
	}
}
