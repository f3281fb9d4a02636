package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameScene;

/**
 * A ring the deer runs through. It places itself: its back half (ring1) behind the deer and its
 * front half (ring2) in front, around a static sensor tagged RING. Once the physics listener retags
 * it RINGDESTROYED, it shows the ring particle effect and its body goes.
 */
public class Ring extends Sprite {

	private Body ringBody;

	private GameScene gameScene;
	private PhysicsWorld physicsWorld;

	public Ring(float pX, float pY, TextureManager ringTextureManager, PhysicsWorld physicsWorld, Ashvamedha activity,
			GameScene gameScene, TextureManager textureManager) {
		super(pX, pY, ringTextureManager.ring1ITextureRegion, activity.getVertexBufferObjectManager());
		this.gameScene = gameScene;
		this.physicsWorld = physicsWorld;
		// z index 1 is behind the deer (2), 3 in front of it.
		setZIndex(1);
		gameScene.attachChild(this);
		Sprite frontHalf = new Sprite(pX, pY, ringTextureManager.ring2ITextureRegion, activity.getVertexBufferObjectManager());
		frontHalf.setZIndex(3);
		gameScene.attachChild(frontHalf);

		ringBody = PhysicsFactory.createCircleBody(physicsWorld, pX + getWidth() * 0.5f, pY + getHeight() * 0.5f,
				getWidth() * 0.5f, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		ringBody.setUserData("RING");
		ringBody.getFixtureList().get(0).setSensor(true);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (ringBody != null && ringBody.getUserData().toString().equalsIgnoreCase("RINGDESTROYED")) {
			gameScene.applyRingParticleEffect(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f);
			// Outside the physics step here, so the body can go at once.
			physicsWorld.destroyBody(ringBody);
			ringBody = null;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
