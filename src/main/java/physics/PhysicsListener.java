/*
 * Handles Box2D contacts for the running game by reading the string user data of both bodies in
 * each new contact and checking every pair in both orders. Stone, ring and fairy hits raise shared
 * counters or score in Constants and retag the pickup body with a matching "DESTROYED" label.
 * Terrain contact marks the deer as grounded. Collision terrain or a green stone ends the game
 * through GameScene, unless the one-up is active and unused; a green stone is also harmless while
 * the deer is smashing.
 */
package physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import object.Deer;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameScene;

public class PhysicsListener implements ContactListener {
	private AudioManager audioManager;
	private Ashvamedha activity;
	private GameScene gameScene;
	private Deer deer;
	/**
	 * Per-listener guard so the one-up rescue works only for the first fatal contact; it is never
	 * reset here.
	 */
	private boolean isOneUpUsed=false;

	public PhysicsListener(final Ashvamedha activity,
			final GameScene gameScene, PhysicsWorld physicsWorld, final AudioManager audioManager,
			TextureManager textureManager) {
		this.gameScene = gameScene;
		this.activity = activity;
		this.audioManager=audioManager;
	}

	@Override
	public void beginContact(Contact contact) {
		Body oneUnit = contact.getFixtureA().getBody();
		Body secondUnit = contact.getFixtureB().getBody();
		// Every body that can touch another must carry non-null user data, because toString is
		// called on both before any comparison.
		String oneData = oneUnit.getUserData().toString();
		String secondData = secondUnit.getUserData().toString();
		if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("STONE"))
				|| (oneData.equalsIgnoreCase("STONE") && secondData
						.equalsIgnoreCase("DEER"))) {
			
			Constants.stoneCounter++;
			if(audioManager!=null && Constants.isSoundOn){
				audioManager.stone.play();
			}
			// The counter has just been incremented, so the scene saves the new value.
			gameScene.saveStoneCounter();

			if (oneData.equalsIgnoreCase("STONE")) {
				oneUnit.setUserData("STONEDESTROYED");

			} else {
				secondUnit.setUserData("STONEDESTROYED");

			}

		} else if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("TERRAIN"))
				|| (oneData.equalsIgnoreCase("TERRAIN") && secondData
						.toString().equalsIgnoreCase("DEER"))) {
			Constants.isDeerGrounded = true;

		}  else if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("RING"))
				|| (oneData.equalsIgnoreCase("RING") && secondData
						.equalsIgnoreCase("DEER"))) {
			Constants.extraScore+=50;
			if (oneData.equalsIgnoreCase("RING")) {
				oneUnit.setUserData("RINGDESTROYED");

			} else {
				secondUnit.setUserData("RINGDESTROYED");

			}
		}
		else if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("FAIRIES"))
				|| (oneData.equalsIgnoreCase("FAIRIES") && secondData
						.equalsIgnoreCase("DEER"))) {
			
			Constants.extraScore+=30;
			
			if (oneData.equalsIgnoreCase("FAIRIES")) {
				oneUnit.setUserData("FAIRIESDESTROYED");

			} else {
				secondUnit.setUserData("FAIRIESDESTROYED");

			}
		}
		
		else if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("COLLISIONTERRAIN"))
				|| (oneData.equalsIgnoreCase("COLLISIONTERRAIN") && secondData
						.equalsIgnoreCase("DEER"))) {
			// Both conditions must hold: the power-up was bought for this run (static flag) and
			// this listener has not used it yet.
			if(Constants.isOneUpPowerUpUsed&& !isOneUpUsed){
				if(oneData.equalsIgnoreCase("DEER")){
				moveDeer(oneUnit);
				}else{
					moveDeer(secondUnit);
				}
			}else{
			if(oneData.equalsIgnoreCase("DEER")){
				oneUnit.setUserData("DEERCOLLIEDE");
			}else{
				secondUnit.setUserData("DEERCOLLIEDE");
			}
			gameScene.loadGameOverScene();}
		}
		
		else if ((oneData.equalsIgnoreCase("DEER") && secondData
				.equalsIgnoreCase("GREENSTONE"))
				|| (oneData.equalsIgnoreCase("GREENSTONE") && secondData
						.equalsIgnoreCase("DEER"))) {
			// setDeer must have been called before any green-stone contact, since deer is read
			// here with no null check.
			if(deer.isSmashing()){
				if(oneData.equalsIgnoreCase("GREENSTONE")){
					oneUnit.setUserData("GREENSTONEDESTROYED");
				}else{
					secondUnit.setUserData("GREENSTONEDESTROYED");
				}
			}
			else if(Constants.isOneUpPowerUpUsed&& !isOneUpUsed){
				if(oneData.equalsIgnoreCase("DEER")){
				moveDeer(oneUnit);
				}else{
					moveDeer(secondUnit);
				}
			}else{
				if(oneData.equalsIgnoreCase("DEER")){
					oneUnit.setUserData("DEERCOLLIEDE");
				}else{
					secondUnit.setUserData("DEERCOLLIEDE");
				}
				gameScene.loadGameOverScene();
			}
		}
		
		
	}

	

	// One-up: the first fatal hit moves the deer forward and up instead of ending the game
	private void moveDeer(final Body body){
		isOneUpUsed=true;
		// The transform is deferred to the update thread because Box2D locks the world during the
		// step that fires beginContact, so a body cannot be moved inside this callback.
		activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				// Moves the body 3.125 world units forward from its current x, puts it at a fixed
				// height of 7.8125 and clears its rotation.
				body.setTransform(body.getPosition().x+3.125f, 7.8125f, 0);

			}
		});
	}
	
	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse){
	}

	public Deer getDeer() {
		return deer;
	}

	public void setDeer(Deer deer) {
		this.deer = deer;
	}
}
