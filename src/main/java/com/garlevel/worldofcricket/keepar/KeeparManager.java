/*
 * Drives the wicketkeeper sprite through a per-frame state machine shared as one instance from
 * getInst(). load() builds the sprite data with a team palette and one GAnim per animation slot,
 * so it must run before reset(), update() or paint(). reset() places the keeper for the delivery
 * type and batting hand. update() moves the keeper toward a tip point or the ball's shadow, picks
 * a catch zone and, one second after a catch ends, calls the listener. paint() draws the animation
 * that matches the current state and direction.
 */
package com.garlevel.worldofcricket.keepar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public class KeeparManager {

	/**
	 * Each index matches the slot built in load(), where anims[i] wraps animation i of the loaded
	 * file.
	 */
	private static final int ANIM_IDOL = 0;
	private static final int ANIM_WALK_LEFT = 1;
	private static final int ANIM_WALK_RIGHT = 2;
	private static final int ANIM_IDOL_TO_STAND = 3;
	private static final int ANIM_READY = 4;
	private static final int ANIM_CATCH_RIGHT = 5;
	private static final int ANIM_CATCH_LEFT = 6;
	private static final int ANIM_STAND_IDOL = 7;
	private static final int ANIM_OUT = 8;
	private static final int ANIM_CATCH_CENTER_HIGH = 9;
	private static final int ANIM_CATCH_CENTER_LOW = 10;
	private static final int ANIM_DIVE_CATCH_LEFT = 11;
	private static final int ANIM_DIVE_CATCH_RIGHT = 12;
	
	
	/**
	 * Multiplied by the idle animation's frame delay in canTakeCatch() to give the catch lead time
	 * in milliseconds.
	 */
	final private static int COLLISION_FRAME_INDEX = 8; 
	
	/**
	 * update() has no case for STATE_STAND_IDOL (set by reset()), STATE_BACK_TO_IDEAL or
	 * STATE_OUT, so the keeper stays in those until setState() is called from outside.
	 */
	public final static int STATE_GET_READY = 0;
	public final static int STATE_IDOL = 1;
	public final static int STATE_MOVE = 2;
	public final static int STATE_TAKE_CATCH = 3;
	public final static int STATE_BACK_TO_IDEAL  = 4;
	public final static int STATE_STAND_IDOL = 5;
	public final static int STATE_STAND_IDOL_AFTER_CATCH = 6;
	public final static int STATE_OUT = 7;
	
	/**
	 * followX() only produces LEFT, RIGHT and CENTER; the two dive values are set only when a dive
	 * catch zone is chosen.
	 */
	public final static int LEFT =0;
	public final static int RIGHT =1;
	public final static int CENTER =2;
	public final static int DIVE_LEFT = 3 ;
	public final static int DIVE_RIGHT = 4 ;
	
	/**
	 * Pixels per second: followX() adds MOVEMENT_SPEED*dt/1000, so a 16 ms frame moves 88*16/1000
	 * = 1.408 px.
	 */
	public static double MOVEMENT_SPEED = 88;
	/**
	 * With integer halving these give zones measured from x: centre within 37 px, side catch 37 to
	 * 111 px, dive 111 to 192 px.
	 */
	public static int KEEPAR_COLLISION_RECT_W = 74;
	public static int KEEPAR_DIVE_COLLISION_RECT_W = 81;
	public static int KEEPAR_COLLISION_RECT_H = 170;
	
	/**
	 * reset() picks y by pace and x by batting hand: KX[0] for a left-hander, KX[1] otherwise.
	 */
	public static int KY_SPIN = 170;
	public static int KY_FAST = 125;
	public static int[] KX = { 681, 622};
	
	GTantra tantra;
	
	
	double x,y;
	GAnim anims[] = new GAnim[13];
	int state;
	boolean isLow = false;
	int direction = LEFT;
	KeeparListener listener;
	
	private static KeeparManager inst = null;
	
	public static KeeparManager getInst() {
		if(inst == null){
			inst = new KeeparManager();
		}
		return inst;
	}
	
	public void setListener(KeeparListener listener) {
		this.listener = listener;
	}
	
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	
	/**
	 * followTip starts true on reset() and is cleared for good once the ball shadow passes above
	 * tipY; tipSet gates tip following until setTipX() is called.
	 */
	boolean followTip = true;
	long timeHolder = 0;
	int tipX,tipY;
	boolean tipSet = false;
	
	/**
	 * Idle and walk poses loop according to keeparAnimLoop; ready, catch, stand-up and out poses
	 * play once.
	 */
	public void paint(Canvas c, Paint p) {
		switch (state) {
		case STATE_GET_READY:
			anims[ANIM_READY].render(c, (int) x, (int) y, 0, false, p);
			break;
		case STATE_IDOL:
			anims[ANIM_IDOL].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
			break;
		case STATE_MOVE:
			if(direction == LEFT || direction == DIVE_LEFT){
				anims[ANIM_WALK_LEFT].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
			}else if (direction == RIGHT || direction == DIVE_RIGHT) {
				anims[ANIM_WALK_RIGHT].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
			} else if (direction == CENTER) {
				anims[ANIM_IDOL].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
			}
			break;
		case STATE_TAKE_CATCH:
			if(direction == LEFT) {
				anims[ANIM_CATCH_LEFT].render(c, (int) x, (int) y, 0, false, p);
			} else if(direction == RIGHT) {
				anims[ANIM_CATCH_RIGHT].render(c, (int) x, (int) y, 0, false, p);
			} else if(direction == DIVE_LEFT) {
				anims[ANIM_DIVE_CATCH_LEFT].render(c, (int) x, (int) y, 0, false, p);
			} else if(direction == DIVE_RIGHT) {
				anims[ANIM_DIVE_CATCH_RIGHT].render(c, (int) x, (int) y, 0, false, p);
			} else if (direction == CENTER) {
				if(isLow) {
					anims[ANIM_CATCH_CENTER_LOW].render(c, (int) x, (int) y, 0, false, p);
				}else{
					anims[ANIM_CATCH_CENTER_HIGH].render(c, (int) x, (int) y, 0, false, p);
				}
			}
			break;
		case STATE_BACK_TO_IDEAL:
			anims[ANIM_IDOL_TO_STAND].render(c, (int) x, (int) y, 0, false, p);
			break;
			
		case STATE_STAND_IDOL:
			anims[ANIM_STAND_IDOL].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
			break;
		case STATE_STAND_IDOL_AFTER_CATCH:
			// Offset the standing pose so it lines up with where the catch animation ended
			int _x = 22;
			if (direction == RIGHT) {
				anims[ANIM_STAND_IDOL].render(c, (int) x + _x, (int) y, 0, keeparAnimLoop, p);
			} else if (direction == LEFT) {
				anims[ANIM_STAND_IDOL].render(c, (int) x - _x, (int) y, 0, keeparAnimLoop, p);
			}else if(direction == CENTER){
				anims[ANIM_STAND_IDOL].render(c, (int) x , (int) y, 0, keeparAnimLoop, p);
			}else if(direction == DIVE_LEFT){
				// A dive ends away from x, so the standing pose is shifted by the absolute X
				// offset of the dive's last frame.
				_x = Math.abs(anims[ANIM_DIVE_CATCH_LEFT].getAnimationFrameX(anims[ANIM_DIVE_CATCH_LEFT].getNumberOfFrames()-1));
				anims[ANIM_STAND_IDOL].render(c, (int) x - _x , (int) y, 0, keeparAnimLoop, p);
			}else if(direction == DIVE_RIGHT){
				_x = Math.abs(anims[ANIM_DIVE_CATCH_RIGHT].getAnimationFrameX(anims[ANIM_DIVE_CATCH_RIGHT].getNumberOfFrames()-1));
				anims[ANIM_STAND_IDOL].render(c, (int) x + _x , (int) y, 0, keeparAnimLoop, p);
			}
			
			
			break;
		case STATE_OUT:
			anims[ANIM_OUT].render(c, (int) x, (int) y, 0, false, p);
			break;
		default:
			break;
		}
	}

	private int getdiveWidth(){
		return KEEPAR_DIVE_COLLISION_RECT_W;
	}
	
	/**
	 * Passing 0 makes update() restart the one-second post-catch wait from its next frame.
	 */
	public void setTimeHolder(long timeHolder) {
		this.timeHolder = timeHolder;
		if (this.timeHolder != 0) {
			long time = System.currentTimeMillis();
		}
	}
	
	/**
	 * Only the X setter marks the tip as set; setTipY() alone does not enable tip following.
	 */
	public void setTipX(int tipX) {
		this.tipX = tipX;
		tipSet = true;
	}
	public void setTipY(int tipY) {
		this.tipY = tipY;

	}
	
	public void update(long dt, WorldOfCricketBall ball) {
		switch (state) {
		case STATE_GET_READY:
			if (anims[ANIM_READY].isAnimationOver()) {
				setState(STATE_IDOL);
			}
			break;

		case STATE_IDOL:
			if (ball.isBalllThrown()) {
				setState(STATE_MOVE);
			}
			break;
		case STATE_MOVE:
			// A struck ball, or a shadow already above the keeper's y, ends the chase before any
			// catch check.
			if (ball.isStriked() || (ball.getShadowY() < y))  {
				setState(STATE_BACK_TO_IDEAL);
				break;
			}
			// Zones are tried centre, left, right, dive left, dive right; if the ball is catchable
			// but in none of them, the keeper skips movement this frame and stays in STATE_MOVE.
			if (canTakeCatch(ball)) {
				if (canCatchCenter(ball)) {
					direction = CENTER;
					// Ball height below half the collision rect (85) picks the low centre catch.
					if (ball.getZ() < KEEPAR_COLLISION_RECT_H / 2) {
						isLow = true;
					} else {
						isLow = false;
					}
					// Snapping x to the shadow keeps the centre catch pose on the ball.
					x = ball.getShadowX();
					setState(STATE_TAKE_CATCH);
					break;
				} else if (canCatchLeft(ball)) {
					direction = LEFT;
					setState(STATE_TAKE_CATCH);
					break;
				} else if (canCatchRight(ball)) {
					direction = RIGHT;
					setState(STATE_TAKE_CATCH);
					break;
				} else if (canCatchDiveLeft(ball)) {
					direction = DIVE_LEFT;
					setState(STATE_TAKE_CATCH);
					break;
				} else if (canCatchDiveRight(ball)) {
					direction = DIVE_RIGHT;
					setState(STATE_TAKE_CATCH);
					break;
				}
				break;
			}
			
			if (ball.getShadowY() < tipY) {
				followTip = false;
			}
			// The tip point is approached without the centre snap; the shadow is tracked with it,
			// so reaching the shadow sets CENTER.
			if(followTip && tipSet) {
				followTip = followX(tipX, dt, false);
			} else {
				followX((int)ball.getShadowX(), dt, true);
			}
			break;
		case STATE_TAKE_CATCH:
			// While the shadow is above the keeper's y, every frame sends the strike result with
			// -1f and keeps the ball paused and hidden.
			if (ball.getShadowY() < y){
				MultiplayerHandler.getInstance().sendStrikeDetails(WorldOfCricketEngine.getInstance().getBattingAI().getAiResult(), -1f);
				ball.setPause(true);
				ball.setHideBall(true);
			}
			switch (direction) {
			case LEFT:
				if(anims[ANIM_CATCH_LEFT].isAnimationOver()){
					setState(STATE_STAND_IDOL_AFTER_CATCH);
				}
				break;
			case RIGHT:
				if(anims[ANIM_CATCH_RIGHT].isAnimationOver()){
					setState(STATE_STAND_IDOL_AFTER_CATCH);
				}
				break;
			case CENTER:
				if (isLow) {
					if(anims[ANIM_CATCH_CENTER_LOW].isAnimationOver()){
						setState(STATE_STAND_IDOL_AFTER_CATCH);
					}
				} else {
					if(anims[ANIM_CATCH_CENTER_HIGH].isAnimationOver()){
						setState(STATE_STAND_IDOL_AFTER_CATCH);
					}
				}
				break;
			case DIVE_LEFT:
				if(anims[ANIM_DIVE_CATCH_LEFT].isAnimationOver()){
					setState(STATE_STAND_IDOL_AFTER_CATCH);
				}
				break;
			case DIVE_RIGHT:
				if(anims[ANIM_DIVE_CATCH_RIGHT].isAnimationOver()){
					setState(STATE_STAND_IDOL_AFTER_CATCH);
				}
				break;
			default:
				break;
			}
			break;
		case STATE_STAND_IDOL_AFTER_CATCH:
			// The first frame in this state starts the timer; after 1000 ms catchTaken() is called
			// on each frame until the state changes, so a listener must be set.
			if(timeHolder == 0){
				timeHolder = System.currentTimeMillis();
			}
			if(System.currentTimeMillis() - timeHolder > 1000){
				listener.catchTaken();
			}
			break;
		default:
			break;
		}
	}
	boolean isBallCatchable =  false;
	
	/**
	 * Arrival time is shadow distance over ball speed in milliseconds; for distance 100 and speed
	 * 500 that is 200 ms, catchable if the idle frame delay times 8 is at least 200. The result
	 * latches true until reset().
	 */
	public boolean canTakeCatch(WorldOfCricketBall ball) {
		
		double distance = ball.getShadowY() - y ;
		double vel =  Math.sqrt((ball.getVel_x() * ball.getVel_x()) + (ball.getVel_y() * ball.getVel_y()));
		double time = distance/vel * 1000 ;
		
		// Catchable once the ball arrives within the catch animation's collision frame
		if(time <= (anims[ANIM_IDOL].ANIMATION_DELAY * COLLISION_FRAME_INDEX)) {
			isBallCatchable = true;
		}
		
		return isBallCatchable ;
	}
	
	/**
	 * Moves x toward _x by one frame's step. Moving right clamps at the target in both modes;
	 * moving left clamps only in shadow mode, so with the tip target x can pass it and step back
	 * the next frame.
	 */
	private boolean followX(int _x, long dt, boolean shadow) {
		if(x == _x){
			direction = CENTER;
			return true;
		}
		if(x<_x){
			x += MOVEMENT_SPEED*dt/1000;
			direction = RIGHT;
			if(x > _x) {
				x = _x;
				if (shadow) {
					direction = CENTER;
				}
			}
			return true;
		}else if(x > _x){
			x -= MOVEMENT_SPEED*dt/1000;
			direction = LEFT;
			if(x < _x && shadow) {
				x = _x;
				if (shadow) {
					direction = CENTER;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * A ball flagged isWillCollide() is rejected here and by every other zone test.
	 */
	private boolean canCatchCenter(WorldOfCricketBall ball) {
		if (ball.isWillCollide()) {
			return false;
		}
		if (ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2 && ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2) {
			return true;
		}
		return false;
	}
	
	/**
	 * Left band: shadow between x-111 and x-37, both edges inclusive.
	 */
	private boolean canCatchLeft(WorldOfCricketBall ball) {
		if (ball.isWillCollide()) {
			return false;
		}
		if (ball.getShadowX() <= x - KEEPAR_COLLISION_RECT_W / 2	&& ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2- KEEPAR_COLLISION_RECT_W) {
			return true;
		}
		return false;
	}
	
	/**
	 * Right band: shadow between x+37 and x+111, both edges inclusive.
	 */
	private boolean canCatchRight(WorldOfCricketBall ball) {
		if (ball.isWillCollide()) {
			return false;
		}
		if (ball.getShadowX() >= x + KEEPAR_COLLISION_RECT_W / 2	&& ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2 + KEEPAR_COLLISION_RECT_W) {
			return true;
		}
		return false;
	}
	
	/**
	 * Dive-left band: shadow between x-192 and x-111.
	 */
	private boolean canCatchDiveLeft(WorldOfCricketBall ball) {
		if (ball.isWillCollide()) {
			return false;
		}
		if (ball.getShadowX() <= x - KEEPAR_COLLISION_RECT_W / 2 - KEEPAR_COLLISION_RECT_W
				&& ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2
						- KEEPAR_COLLISION_RECT_W- getdiveWidth()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Dive-right band: shadow between x+111 and x+192.
	 */
	private boolean canCatchDiveRight(WorldOfCricketBall ball) {
		if (ball.isWillCollide()) {
			return false;
		}
		if (ball.getShadowX() >= x + KEEPAR_COLLISION_RECT_W / 2 + KEEPAR_COLLISION_RECT_W
				&& ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2
						+ KEEPAR_COLLISION_RECT_W + getdiveWidth()) {
			return true;
		}
		return false;
	}
	/**
	 * Static, so it sets looping for every looping pose of the shared keeper.
	 */
	public static boolean  keeparAnimLoop = true;
	/**
	 * Rewinds every loaded animation and clears catch, tip and timer flags before placing the
	 * keeper for the next ball.
	 */
	public void reset(boolean isFast, boolean isLeftHand) {
		isCatchedByKeeper = false;
		if (anims != null) {
			for (int i = 0; i < anims.length; i++) {
				if (anims[i] != null) {
					anims[i].reset();
				}
			}
		}
		followTip = true;
		setState(STATE_STAND_IDOL);
		timeHolder = 0;
		
		if(isFast){
			y = KY_FAST;
		}else{
			y = KY_SPIN;
		}
		
		if(!isLeftHand){
			x = KX[1];
		}else{
			x = KX[0];
		}
		
		isBallCatchable = false ;
		tipSet = false ;
		
	}

	/**
	 * The palette is the opponent team's while the user bats, otherwise the user's; play mode 3
	 * then overrides it.
	 */
	public void load() {
		tantra = new GTantra();
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			tantra.setCurrentPallete(WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentTeamId());
		}else{
			tantra.setCurrentPallete(WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserTeamId());
		}
		
		if(Constants.CURRENT_PLAY_MODE_STATE==3) {
			tantra.setCurrentPallete(16);
		}
		tantra.Load(GTantra.getFileByteDataInputStream("/wicketkeeper.GT",
						CricketGameActivity.getInstance()), true, false,
				"wicketkeeper");

		for (int i = 0; i < anims.length; i++) {
			anims[i] = new GAnim(tantra, i);
		}
	}
	
	/**
	 * Nulls every animation slot, so load() must run again before paint(), update() or reset() can
	 * draw or play any pose.
	 */
	public void unload() {
		tantra.unload();
		for (int i = 0; i < anims.length; i++) {
			anims[i] = null;
		}
	}
	
	/**
	 * Only stores the state; it does not rewind any animation, which reset() does.
	 */
	public void setState(int state) {
		this.state = state;
	}
	
	
	// If keeper catch the ball, we set this flag true
	private boolean isCatchedByKeeper;

	/**
	 * update() never sets this flag; it is set from outside and cleared by reset().
	 */
	public void setCatchedByKeeper(boolean isCatchedByKeeper) {
		this.isCatchedByKeeper = isCatchedByKeeper;
	}

	public boolean isCatchedByKeeper() {
		return isCatchedByKeeper;
	}
}
