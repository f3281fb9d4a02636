package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A star stone: a static sensor tagged STONE. The physics listener counts it and retags it
 * STONEDESTROYED; its body is then destroyed and it leaves the scene.
 */
public class Stone extends Sprite {

	private Body stoneBody;
	private String bodyName;

	private Ashvamedha activity;
	private PhysicsWorld physicsWorld;

	public Stone(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Ashvamedha activity,
			GameScene gameScene, Deer deer) {
		this(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, activity, "STONE", true);
	}

	/**
	 * A stone whose circular static body is tagged bodyName; it goes once retagged bodyName +
	 * "DESTROYED".
	 */
	protected Stone(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Ashvamedha activity,
			String bodyName, boolean isSensor) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
		this.activity = activity;
		this.physicsWorld = physicsWorld;
		this.bodyName = bodyName;
		stoneBody = PhysicsFactory.createCircleBody(physicsWorld, pX + getWidth() * 0.5f, pY + getHeight() * 0.5f,
				getWidth() * 0.5f, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		stoneBody.setUserData(bodyName);
		stoneBody.getFixtureList().get(0).setSensor(isSensor);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The body can't go inside the contact callback that retags it, so it goes here, on the
		// update thread.
		if (stoneBody.getUserData().toString().equalsIgnoreCase(bodyName + "DESTROYED")) {
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					physicsWorld.destroyBody(stoneBody);
					detachSelf();
				}
			});
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
