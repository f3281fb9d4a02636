package object;

import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A green stone: a solid static body tagged GREENSTONE. Met while the deer smashes, the physics
 * listener retags it GREENSTONEDESTROYED and it goes; met otherwise, it ends the run. The run's first
 * green stone under the auto-smash power-up makes the deer smash by itself as it comes near.
 */
public class GreenStone extends Stone {

	// How far ahead of the deer's left edge the auto-smash sets off: the smash lasts long enough to
	// reach the stone from there.
	private static final float AUTO_SMASH_DISTANCE = 300;

	private Deer deer;
	private GameScene gameScene;

	public GreenStone(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Ashvamedha activity,
			GameScene gameScene, Deer deer, TextureManager textureManager) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, activity, "GREENSTONE", false);
		this.deer = deer;
		this.gameScene = gameScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		float distance = getX() - deer.getX();
		if (gameScene.getFirstGreenStone() == this && !deer.isSmashing()
				&& distance > 0 && distance < AUTO_SMASH_DISTANCE) {
			deer.applySmash();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
