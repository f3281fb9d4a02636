/*
 * Implements the player's deer as an animated sprite driven by a dynamic circular Box2D body. Each
 * frame, onManagedUpdate sets horizontal speed by mode, keeps the camera on the deer, shows a
 * falling frame when it drops, and calls game over below y 1000. Jumps and smashes apply an
 * impulse or force and play a one-shot animation whose end returns to the looping run. The body's
 * user data "DEER" marks the deer as live; any other value freezes its animation and ends speed
 * control and camera following. It reads the shared Constants flags isSoundOn and isDeerGrounded.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import common.Constants;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Deer extends AnimatedSprite {

	private Body deerBody;
	
	
	private boolean isRunning = false;
	private boolean isJumping = false;
	private boolean isSmashing = false;
	/**
	 * Reset to 0 whenever the run animation restarts and lowered by each jump, so two jumps
	 * without landing leave it at -2.
	 */
	private int jumpCounter = 0;
	/**
	 * Base horizontal speed: 15 running, 18 while smashing (+3), 36 in auto-run (+21).
	 */
	private float velocityX = 15;
	private boolean isDeerCollide = false;
	
	private Ashvamedha activity;
	private GameScene gameScene;
	
	private PhysicsWorld physicsWorld;
	
	public Deer(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Ashvamedha activity, GameScene gameScene) {
		// deepCopy gives this sprite its own region, so its animation does not affect other
		// sprites that share the texture region.
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion.deepCopy(), vertexBufferObjectManager);
		setScale(0.85f);
		this.physicsWorld = physicsWorld;
		this.gameScene = gameScene;
		this.activity = activity;
		setCurrentTileIndex(0);
		this.makeDeerRun();
		setPhysicsData();
	}
	
	private void makeDeerRun() {
		if (!gameScene.audioManager.deerRun.isPlaying() && Constants.isSoundOn) {
			gameScene.audioManager.deerRun.play();
		}
		isSmashing = false;
		setScale(0.85f);
		this.jumpCounter = 0;
		// Fourteen 30 ms entries, one for each frame 0 to 13, looping, since the array length must
		// match the frame range.
		final long duration[] = { 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
		animate(duration, 0, 13, true);
	}

	private void setPhysicsData() {
		// Circle of radius 55 at the sprite's centre, with density 1, elasticity 0 and friction 1.
		// Fixed rotation keeps it from rolling.
		deerBody = PhysicsFactory.createCircleBody(physicsWorld, getX()+getWidth()/2, getY()+getHeight()/2, 55, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 1));
		deerBody.setFixedRotation(true);
		deerBody.setUserData("DEER");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, deerBody, true, true));
	}

	public void applyJump() {
		// Cancel the current vertical velocity, then push upward
		deerBody.applyLinearImpulse(new Vector2(0, deerBody.getMass() * -(20+deerBody.getLinearVelocity().y)), deerBody.getWorldCenter(), true);
		makeDeerJump();
	}
	
	public void applySmash() {
		// A force is applied for a single step only; onManagedUpdate also overwrites the
		// horizontal speed every frame.
		deerBody.applyForce(new Vector2(50, 0), deerBody.getWorldCenter(), true);
		makeDeerSmash();
	}
	
	public void makeDeerJump() {
		setScale(0.85f);
		isJumping = true;
		jumpCounter--;
		// Nine 80 ms frames, 6 to 14, played once (about 720 ms) before the run loop resumes.
		final long duration[] = { 80, 80, 80, 80, 80, 80, 80, 80, 80};
		animate(duration, 6, 14, false, new IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				isJumping = false;
				makeDeerRun();
			}
		});
	}

	private void makeDeerSmash() {
		isSmashing = true;
		// The smash stretches the sprite unevenly; makeDeerRun restores the uniform 0.85 scale.
		setScale(2.45f, 1.45f);
		final long duration[] = {65, 65, 65, 65, 65, 65, 65};
		
		animate(duration, 14, 20, false, new IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				isSmashing = false;
				// If the smash ends in the air the run is not restarted here; onManagedUpdate
				// restarts it after landing.
				if (Constants.isDeerGrounded) {
					makeDeerRun();
					
				}
			}
		});
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Auto-run hides the deer and makes its fixture a sensor, so it gets no collision
		// response. Its vertical velocity sign is flipped each frame.
		if (gameScene.isAutoRunSelected()) {
			this.setVisible(false);
			deerBody.getFixtureList().get(0).setSensor(true);
			deerBody.setLinearVelocity(deerBody.getLinearVelocity().x, -deerBody.getLinearVelocity().y);
		}
		
		// Below y 1000 counts as fallen. Changing the user data turns off the velocity and camera
		// blocks below.
		if (getY() > 1000) {
			deerBody.setUserData("STONEDESTROYED");
			gameScene.loadGameOverScene();
		}
		
		// Frames 14 to 20 belong to the smash and fall poses. Once grounded and not smashing, the
		// deer goes back to the run loop.
		if (this.getCurrentTileIndex() > 13 && this.getCurrentTileIndex() < 21) {
			if ( Constants.isDeerGrounded && !isSmashing) {
				isSmashing = false;
				makeDeerRun();
			}
		}
		
		
		// Holds a constant horizontal speed by mode and keeps the vertical speed from physics.
		if (deerBody.getUserData().toString().equalsIgnoreCase("DEER")) {
			
			if (gameScene.isAutoRunSelected()) {
				deerBody.setLinearVelocity(velocityX+21, deerBody.getLinearVelocity().y);
			}
			else if (isSmashing) {
				deerBody.setLinearVelocity(velocityX+3, deerBody.getLinearVelocity().y);
			}else{
				deerBody.setLinearVelocity(velocityX, deerBody.getLinearVelocity().y);
			}
		}else{
			// On the first frame the user data is not "DEER", the deer stops on frame 0;
			// isDeerCollide keeps this from repeating.
			if (!isDeerCollide) {
				isDeerCollide = true;
				this.stopAnimation();
				this.setCurrentTileIndex(0);
			}
		}
		
		if (deerBody.getUserData().toString().equalsIgnoreCase("DEER")) {
			if (gameScene.isAutoRunSelected()) {
				
				// The camera leads the deer by 250 units to show more track ahead. Auto-run fixes
				// the height at 300.
				activity.getEngine().getCamera().setCenter(getX()+250, 300);
				activity.getEngine().getCamera().onUpdate(0.1f);
			}else{
				activity.getEngine().getCamera().setCenter(getX()+250, getY()+150);
				activity.getEngine().getCamera().onUpdate(0.1f);
			}
		}
		
		// A downward speed over 10 outside a jump or smash pauses the running sound and holds fall
		// frame 14.
		if (!isJumping && deerBody.getLinearVelocity().y > 10 && !isSmashing && Constants.isDeerGrounded) {
			
			
			if (gameScene.audioManager != null && Constants.isSoundOn && gameScene.audioManager.deerRun.isPlaying()) {
				gameScene.audioManager.deerRun.pause();
			}
			
			isRunning = false;
			
			this.stopAnimation();
			this.setCurrentTileIndex(14);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isJumping() {
		return isJumping;
	}

	public void setJumping(boolean isJumping) {
		this.isJumping = isJumping;
	}

	public boolean isSmashing() {
		return isSmashing;
	}

	public void setSmashing(boolean isSmashing) {
		this.isSmashing = isSmashing;
	}

	public Body getDeerBody() {
		return deerBody;
	}

	public void setDeerBody(Body deerBody) {
		this.deerBody = deerBody;
	}

	public int getJumpCounter() {
		return jumpCounter;
	}

	public void setJumpCounter(int jumpCounter) {
		this.jumpCounter = jumpCounter;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

}
