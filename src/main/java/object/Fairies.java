/*
 * Implements a collectible fairy: an animated sprite paired with a static sensor circle that stays
 * hidden and inactive until the sprite's x enters the camera's horizontal view. Each visible
 * frame, it moves the body onto the sprite and, with the magnet on, glides toward the deer. It
 * removes its body and itself after scrolling off the left edge or when its body's user data
 * becomes "FAIRIESDESTROYED". Removal is queued with runOnUpdateThread so it happens outside the
 * current update.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import common.Constants;

import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Fairies extends AnimatedSprite {

	private Body fairyBody;

	private Deer deer;
	private boolean isAttracted = false;
	private Ashvamedha activity;
	private Camera camera;
	private GameScene gameScene;
	private PhysicsWorld physicsWorld;
	private TextureManager textureManager;

	public Fairies(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, Ashvamedha activity, GameScene gameScene,
			Deer deer, TextureManager textureManager) {
		super(pX, pY, pTiledTextureRegion.deepCopy(),
				vertexBufferObjectManager);
		
		setScale(0.5f);
		final long duration[] = { 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75 };
		animate(duration, 0, 10, true);
		this.activity = activity;
		this.gameScene = gameScene;
		this.physicsWorld = physicsWorld;
		this.deer = deer;
		this.textureManager = textureManager;
		camera = activity.getEngine().getCamera();
		setPhysicsBody();
		setVisible(false);
		setCullingEnabled(true);

	}

	private void setPhysicsBody() {
		// Radius 60; density 0.5 with zero elasticity and friction. It stays inactive until it
		// comes into view, so it cannot be touched off screen.
		fairyBody = PhysicsFactory.createCircleBody(physicsWorld, getX(),
				getY()-getHeight()*0.5f, 60, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0, 0));
		fairyBody.setUserData("FAIRIES");
		fairyBody.getFixtureList().get(0).setSensor(true);
		fairyBody.setActive(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// In view means strictly between the camera's left and right edges. For example, centre
		// 2000 and width 1024 give 1488 < x < 2512.
		if (getX() > camera.getCenterX() - camera.getWidth() * 0.5f && getX() < camera.getCenterX() + camera.getWidth() * 0.5f) {
			setVisible(true);
			setIgnoreUpdate(false);
			fairyBody.setActive(true);
		}
		else if(getX()+ getWidth() < camera.getCenterX() - camera.getWidth() * 0.5f){
			// Queued so the body and sprite are removed outside the entity update now running.
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					
					destroyBody();
					detachSelf();					}
			});
		}
		if (this.isVisible()) {

			if (Constants.isMagnetOn) {
				// Attracts any visible fairy less than 300 to the right of deer.x-100 and within
				// 200 vertically. Over 0.15 s it moves to 100 right of and 50 above the deer and
				// shrinks from 1.0 to 0.5; isAttracted makes this happen once.
				if (isVisible() && !isAttracted && getX() + 100 - deer.getX() < 300 && Math.abs(getY() +100 - deer.getY()) < 200) {
					isAttracted = true;
					registerEntityModifier(new MoveModifier(0.15f, this.getX(), deer.getX() + 100,this.getY(), deer.getY() - 50));
					registerEntityModifier(new ScaleModifier(0.15f, 1.0f, 0.5f));

				}
			}
			// Keep the sensor body on the sprite (32 pixels per meter)
			fairyBody.setTransform((getX()+getWidth()*0.5f) / 32, (getY()+getHeight()*0.5f) / 32,
					0);
			if (fairyBody.getUserData().toString().equalsIgnoreCase("FAIRIESDESTROYED")) {
				activity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// A fairy collected by the magnet skips the burst animation.
						if (!isAttracted) {
							playFairyDestroyAnimation();
						}
						destroyBody();
						detachSelf();
					}
				});
			}
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void destroyBody() {
		physicsWorld.destroyBody(fairyBody);
	}

	private void playFairyDestroyAnimation() {

		// The burst is attached to the scene, not the fairy, so it stays after the fairy detaches.
		// It removes itself when its single pass of 75 ms frames ends.
		final AnimatedSprite fairyDestroyed = new AnimatedSprite(getX(),
				getY(), textureManager.fairyDestroyedITiledTextureRegion,
				activity.getVertexBufferObjectManager());
		fairyDestroyed.setScale(0.5f);
		gameScene.attachChild(fairyDestroyed);
		fairyDestroyed.animate(75, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

				activity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						fairyDestroyed.detachSelf();
					}
				});
			}
		});
	}

}
