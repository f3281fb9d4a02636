package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A wall of a level: a static box body tagged TERRAIN that the deer runs on, and a thin static body
 * tagged COLLISIONTERRAIN on its left face, below the top edge, so that running into the wall's side
 * ends the run while landing on top does not. Removed once the camera has left it behind.
 */
public class Terrain extends Sprite {

	// The left face starts this far below the top edge, so a deer running on top never touches it.
	private static final float FACE_TOP_MARGIN = 20;
	private static final float FACE_THICKNESS = 4;

	private Body terrainBody;
	private Body faceBody;

	private Ashvamedha activity;
	private Camera camera;
	private PhysicsWorld physicsWorld;
	private ArrayList<Sprite> spriteList;

	public Terrain(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Ashvamedha activity,
			ArrayList<Sprite> spriteList, GameScene gameScene, String bodyName, float rotation) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
		this.activity = activity;
		this.physicsWorld = physicsWorld;
		this.spriteList = spriteList;
		camera = activity.getEngine().getCamera();
		setRotation(rotation);
		setPhysicsBodies(rotation);
	}

	private void setPhysicsBodies(float rotation) {
		float centerX = getX() + getWidth() * 0.5f;
		float centerY = getY() + getHeight() * 0.5f;
		terrainBody = PhysicsFactory.createBoxBody(physicsWorld, centerX, centerY, getWidth(), getHeight(), rotation,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0.5f));
		terrainBody.setUserData("TERRAIN");

		// The face's centre, from the wall's centre: half the width left, half the top margin down,
		// turned with the wall.
		double angle = Math.toRadians(rotation);
		float offsetX = -getWidth() * 0.5f;
		float offsetY = FACE_TOP_MARGIN * 0.5f;
		faceBody = PhysicsFactory.createBoxBody(physicsWorld,
				centerX + (float) (offsetX * Math.cos(angle) - offsetY * Math.sin(angle)),
				centerY + (float) (offsetX * Math.sin(angle) + offsetY * Math.cos(angle)),
				FACE_THICKNESS, getHeight() - FACE_TOP_MARGIN, rotation,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		faceBody.setUserData("COLLISIONTERRAIN");
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (getX() + getWidth() < camera.getCenterX() - camera.getWidth() * 0.5f) {
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					physicsWorld.destroyBody(terrainBody);
					physicsWorld.destroyBody(faceBody);
					spriteList.remove(Terrain.this);
					detachSelf();
				}
			});
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
