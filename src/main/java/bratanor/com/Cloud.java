/*
 * A cloud is a fixed container sprite whose child _cloud plays a frame loop and repeats a movement
 * path chosen by type. A sleep image on the child is shown for sleep clouds, which hide after the
 * bird jumps off. onTimer estimates speeds from per-tick position changes, and ChildBird.fly reads
 * them. peek seats the bird on the moving child so it rides along. getCollisionRect shifts the
 * container's box by the child's offset from rest.
 */
package bratanor.com;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Cloud extends CCSprite{
	private CCSprite _sleepImage; // 잠구름, 데굴이 구름 그림.

	public float _fSpeedX=0; // 움직이는 속도. 초당 픽셀단위
	private float _fBeforePosX;  // 직전 좌표. 속도를 구하기 위함.

	public CCSprite _cloud; // 구름..
	public boolean _bSleep=false; // 잠 구름인지..
	
	public float _fSpeedY=0;
	public float _beforeY=0;
	/**
	 * Nodes are built once here; initWithType sets the type, position and sleep flag and can be
	 * called again on the same object.
	 */
	public Cloud(int nType, CGPoint inPos, boolean bSleep){
		
		CGRect inRect=CGRect.make(0, 0, 0, 0);
		// 데굴이 구름은 최상위 노드에 붙음. 뒤의 숫자 구름들은 이 데굴이 구름의 자식노드로.
		CCTexture2D pTexture = CCTextureCache.sharedTextureCache().addImage("game/cloud.png"); 
		if (pTexture != null) { 
			inRect.size=pTexture.getContentSize();
			init(pTexture, inRect); 
		}
		
		_cloud=CCSprite.sprite("game/cloud_1.png");
		_sleepImage=CCSprite.sprite("game/sleep.png");
		
		// 구름은 항상 상위 구름 하단부에 위치.
		_cloud.setPosition(CGPoint.ccp(inRect.size.width/2, -30));
		// The sleep image is centered on the moving child, so it travels with it.
		_sleepImage.setPosition(CGPoint.ccp(_cloud.getContentSize().width/2, _cloud.getContentSize().height/2));
		
		
		this.addChild(_cloud);
		_cloud.addChild(_sleepImage);
		
		initWithType(nType, inPos, bSleep);
	}

	// 타입에 따라서 구름의 이동타입 정의.
	public void initWithType(int nType, CGPoint inPos, boolean bSleep){
		_fSpeedX=0;
		_fBeforePosX=inPos.x;
		_bSleep=bSleep;
		_beforeY=inPos.y;
		this.setPosition(inPos);
		this.setVisible(true);
		
		// A type outside 1–5 keeps this 0.1 s placeholder, so the child is repeated in place
		// without moving.
		CCIntervalAction act = CCIntervalAction.action(0.1f); // UselessAction;
		// Every path returns to its start, so repeating it never drifts. Example, type 5: x
		// −180+180+180−180 = 0 and y 40+40−40−40 = 0.
		switch(nType){
		case 1:{ // 좌우  
			act=CCSequence.actions(
				CCMoveBy.action(1.0f, CGPoint.ccp(-180, 0)), 
				CCMoveBy.action(2.0f, CGPoint.ccp(360, 0)), 
				CCMoveBy.action(1.0f, CGPoint.ccp(-180, 0))
			);break;
		}
		case 2:{ // 위아래
			act=CCSequence.actions(
				CCMoveBy.action(1.0f, CGPoint.ccp(0, 100)), 
				CCMoveBy.action(2.0f, CGPoint.ccp(0, -200)), 
				CCMoveBy.action(1.0f, CGPoint.ccp(0, 100))
			);break;
		}
		case 3:{ // 대각선으로 이동(첫번재)
			act=CCSequence.actions(
				CCMoveBy.action(1.5f, CGPoint.ccp(-90, -30)), 
				CCMoveBy.action(3.0f, CGPoint.ccp(180, 60)), 
				CCMoveBy.action(1.5f, CGPoint.ccp(-90, -30))
			);break;
		}
		case 4:{ // 대각선으로 이동(두번재)
			act=CCSequence.actions(
				CCMoveBy.action(1.5f, CGPoint.ccp(180, 60)), 
				CCMoveBy.action(3.0f, CGPoint.ccp(-360, -120)), 
				CCMoveBy.action(1.5f, CGPoint.ccp(180, 60))
			);break;
		}
		case 5:{
			act=CCSequence.actions(
					CCMoveBy.action(1.0f, CGPoint.ccp(-180, 40)), 
					CCMoveBy.action(1.0f, CGPoint.ccp(180, 40)),
					CCMoveBy.action(1.0f, CGPoint.ccp(180, -40)),
					CCMoveBy.action(1.0f, CGPoint.ccp(-180, -40))
				);break;
		}
		}
		
		// 구름 애니메이션
		_cloud.stopAllActions();
		// Earlier path and animation actions are stopped, so the child is put back at its rest
		// offset before the new path starts.
		_cloud.setPosition( CGPoint.ccp(this.getContentSize().width/2, -30));
		CCAnimation pAn1=CCAnimation.animation("ffffly", 0.2f);
		// 애니메이션 프레임 지정.
		pAn1.addFrame("game/cloud_1.png");
		pAn1.addFrame("game/cloud_2.png");
		pAn1.addFrame("game/cloud_3.png");
		pAn1.addFrame("game/cloud_4.png");
		pAn1.addFrame("game/cloud_5.png");
		pAn1.addFrame("game/cloud_4.png");
		pAn1.addFrame("game/cloud_3.png");
		pAn1.addFrame("game/cloud_2.png");
		// 애니메이션 생성. 
		CCAnimate pAc1=CCAnimate.action(pAn1, true);
		// 액션실행.
	
		_cloud.runAction(CCRepeatForever.action(pAc1));
		// The frame loop and the path run at the same time on the child.
		_cloud.runAction(CCRepeatForever.action(act));
		
		
		// 구름 위에 표시할 잠 이미지.
		_sleepImage.setVisible(_bSleep);
		
		
	}
	
	// 타이머 체크.
	public void onTimer(float dt){
		// The x speed is half the child's local displacement rate: 6 px in 0.1 s gives 30. The y
		// speed measures the container itself, which the paths do not move.
		_fSpeedX=(_cloud.getPosition().x-_fBeforePosX)/ dt *0.5f;
		_fBeforePosX=_cloud.getPosition().x;
		
		_fSpeedY=(this.getPosition().y-_beforeY)/dt;
		_beforeY=this.getPosition().y;
	}
	public void hide(){
		this.setVisible(false);
	}
	// 새를 구름 위에 붙인다.
	public void peek(ChildBird who){
		// The seat is centered horizontally, 50 px below the top of the moving child.
		CGPoint pp=CGPoint.ccp(_cloud.getContentSize().width/2, _cloud.getContentSize().height-50);
		who.removeFromParentAndCleanup(false);
		
		_cloud.addChild(who);
		who.setPosition(pp);
	}
	
	// 충돌 사각형 얻기. 
	public CGRect getCollisionRect(){
		// At rest the child sits at (width/2, −30), so both offsets are zero; moving it 90 px
		// right shifts the rect 90 px right. The rect is also lowered 30 px and made 30 px taller.
		CGRect rt=this.getBoundingBox();
		CGPoint pos=_cloud.getPosition();
		
		pos.x-=this.getContentSize().width/2;
		pos.y+=30.0f;
		return CGRect.make(rt.origin.x+pos.x, (rt.origin.y+pos.y)-30.0f,rt.size.width, rt.size.height+30.0f);
	}
}
