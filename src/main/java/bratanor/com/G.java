/*
 * Static settings shared across the game: screen sizes and scales, sound players and toggles,
 * object and state codes, and physics constants derived from normalVx.
 */
package bratanor.com;

import android.media.MediaPlayer;

import org.cocos2d.types.CGPoint;

public class G {
	public static float scaleX;
	public static float scaleY;
	public static MediaPlayer flySound;
	public static MediaPlayer dieSound;
	public static MediaPlayer peekSound;
	public static MediaPlayer gameoverSound;
	public static MediaPlayer createSound;
	public static MediaPlayer bgSound;
	
	
	public static boolean sound; // 사운드 꼬고 키기.
	public static boolean music;
	
	public static float width; // 게임의 기본 화면 폭
	public static float height; // 게임의 기본 화면 높이
	public static float display_w; // 현재 디스플레이 넓이
	public static float display_h; // 현재 디스플레이 높이
	
	public static final int OBJECT_ENEMY=1;
	public static final int OBJECT_CLOUD=2;
	
	public static final int STATE_IDLE=1;
	public static final int STATE_FLY=2;
	
	public static int gsPause=0;
	public static int gsReady=1;
	public static int gsRun=2;
	
	
	/**
	 * This uses the base game size, not the display size.
	 */
	public static CGPoint displayCenter(){
		return CGPoint.ccp(width/2, height/2);
	}
	
	// 물리계산을 위한 변수값들..
	// 기준값 normalVx.
	public static float normalVx=10;
	/**
	 * This is computed once at class load, so later changes to normalVx don't update it.
	 */
	public static float fastVx=2*normalVx;
	/**
	 * With normalVx 10: gravity = 43200/32400 ≈ 1.333, and jumpVy = (240 + 0.1)/10 = 24.01.
	 */
	public static float gravity=432*normalVx*normalVx/180/180;
	public static float jumpVy=((gravity*180)+0.1f)/normalVx;
	
}
