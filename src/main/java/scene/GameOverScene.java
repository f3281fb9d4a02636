/*
 * Builds the summary screen shown after a run and handles its buttons. The constructor stores the
 * finished run's distance into one of three try slots chosen by Constants.tryCounter, sums the
 * slots and then lays out the sprites. addObjects updates the stored best distance and draws one
 * bar per try, the total and the buttons, tagging each button with a string. onAreaTouched
 * dispatches on that tag. Reload and home reset the camera, queue clearScene on the update thread
 * and then switch scenes. The two side buttons open store pages with an ACTION_VIEW intent.
 */
package scene;

import android.content.Intent;
import android.net.Uri;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameOverScene extends Scene implements IOnAreaTouchListener,
		IOnSceneTouchListener {

	private DataManager dataManager;
	private Sprite touchSprite;
	private String RELOAD = "RELOAD";
	private String HOME = "HOME";
	private String BASKET = "BASKET";
	private String CRICKET = "CRICKET";
	/**
	 * Sum of the three try distances, computed once in the constructor and drawn as the large
	 * total.
	 */
	private int finalDist = 0;
	private Ashvamedha activity;
	private TextureManager textureManager;
	private Camera camera;
	private AudioManager audioManager;

	public GameOverScene(final TextureManager textureManager,
			final Ashvamedha parentActivity, DataManager dataMangr,
			final AudioManager audioManager) {

		setUserData(4);

		setBackground(new SpriteBackground(new Sprite(0, 0,
				1024f, 600f,
				textureManager.levelSelectBgRegion.deepCopy(),
				parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));
		if(audioManager!=null && Constants.isSoundOn){
			audioManager.level_failed.play();
		}
		activity = parentActivity;
		this.textureManager = textureManager;
		dataManager = dataMangr;
		camera = parentActivity.getEngine().getCamera();
		// A tryCounter of 1 or 2 selects its own slot, and any other value writes slot 3; for
		// example, tryCounter 2 with a distance of 340 sets distance2 to 340.
		if (Constants.tryCounter == 1) {
			Constants.distance1 = Constants.gameSceneDistance;
		} else if (Constants.tryCounter == 2) {
			Constants.distance2 = Constants.gameSceneDistance;
		} else {
			Constants.distance3 = Constants.gameSceneDistance;
		}

		// Slots from earlier tries keep their values, so the total grows across tries.
		finalDist = Constants.distance1 + Constants.distance2
				+ Constants.distance3;

		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		addObjects();
	}

	private void addObjects() {
		// Only a strictly greater distance replaces the stored best and shows the badge; equalling
		// it shows nothing. The badge's x is 1024 minus twice its width.
		if (dataManager.getMaxDistValue() < Constants.gameSceneDistance) {
			dataManager.setMaxDistValue(Constants.gameSceneDistance);
			Sprite highScore = new Sprite(
					(1024f - textureManager.highScoreITextureRegion
							.getWidth())
							- textureManager.highScoreITextureRegion.getWidth(),
					70, textureManager.highScoreITextureRegion.deepCopy(),
					activity.getVertexBufferObjectManager());
			attachChild(highScore);
		}

		// bar1
		Sprite bar1 = new Sprite(
				(512f - textureManager.barITextureRegion
						.getWidth() * 0.5f), 90,
				textureManager.barITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(bar1);

		// first try
		Sprite firstTry = new Sprite(bar1.getX() +20, bar1.getY() + 20,
				textureManager.firstTryITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(firstTry);

		// distance 1
		if (Constants.distance1 > 0) {
			Text firstTryScoreText = new Text(bar1.getX() + 475, firstTry.getY()+5, textureManager.tryScoreTextFont, ""
					+ Constants.distance1, activity.getVertexBufferObjectManager());
			
			attachChild(firstTryScoreText);
		}

		// bar2
		Sprite bar2 = new Sprite(
				(512f - textureManager.barITextureRegion
						.getWidth() * 0.5f), 160,
				textureManager.barITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(bar2);

		// second try
		Sprite secondTry = new Sprite(bar2.getX() +20, bar2.getY() + 20,
				textureManager.secondTryITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(secondTry);

		// distance 2
		if (Constants.distance2 > 0) {
			Text secondTryScoreText = new Text(bar2.getX() + 475, secondTry
					.getY()+5, textureManager.tryScoreTextFont, ""
					+ Constants.distance2, activity.getVertexBufferObjectManager());
		
			attachChild(secondTryScoreText);
		}
		// bar 3
		Sprite bar3 = new Sprite(
				(512f - textureManager.barITextureRegion
						.getWidth() * 0.5f), 230,
				textureManager.barITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(bar3);

		// third try
		Sprite thirdTry = new Sprite(bar3.getX() + 20, bar3.getY() + 20,
				textureManager.thirdTryITextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		attachChild(thirdTry);
		// distance 3
		if (Constants.distance3 > 0) {
			Text thirdTryScoreText = new Text(bar3.getX() + 475, thirdTry.getY()+5, textureManager.tryScoreTextFont, ""
					+ Constants.distance3, activity.getVertexBufferObjectManager());
			
			attachChild(thirdTryScoreText);
		}
		// final tag
		Sprite bigBar = new Sprite((512f - textureManager.bar2ITextureRegion
				.getWidth() * 0.5f), 300,
						textureManager.bar2ITextureRegion.deepCopy(),
						activity.getVertexBufferObjectManager());
		attachChild(bigBar);
		
		// Centres the label horizontally inside the big bar.
		Sprite finalScore = new Sprite(bigBar.getX()+((bigBar.getWidth()*0.5f))
				-(textureManager.finalITextureRegion.getWidth()*0.5f), bigBar.getY()+20, textureManager.finalITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		attachChild(finalScore);
		
		// The x offset shrinks as the total gets more digits so the number stays near the middle;
		// for example, 85 uses 75, 640 uses 65 and 1234 uses 55.
		float x = 0;
		if(finalDist<100){
			x=75;
		}else if(finalDist <1000){
			x=65;
		}else{
			x=55;
		}
		Text finalScoreText = new Text(finalScore.getX()+x, finalScore.getY()+55, textureManager.finalScoreFont, ""+finalDist, activity.getVertexBufferObjectManager());
		attachChild(finalScoreText);
				
		// After the third try only the home button appears; otherwise a retry button is shown.
		// Both are placed 1.5 home-button widths from the right edge, 1024 − 1.5 × home width, so
		// they occupy the same spot.
		if (Constants.tryCounter == 3) {
			Sprite home = new Sprite(1024f	- textureManager.homeITextureRegion.getWidth()
					- (textureManager.homeITextureRegion.getWidth() * 0.5f
							)
					, 510,
					textureManager.homeITextureRegion.deepCopy(),
					activity.getVertexBufferObjectManager());
			registerTouchArea(home);
			home.setUserData(HOME);
			attachChild(home);
		} else {
			Sprite chaseAgain = new Sprite(
					1024f
							- textureManager.homeITextureRegion.getWidth()
							- (textureManager.homeITextureRegion.getWidth() * 0.5f
									)
					,
					510,
					textureManager.chaseAgainITextureRegion.deepCopy(),
					activity.getVertexBufferObjectManager());
			registerTouchArea(chaseAgain);
			chaseAgain.setUserData(RELOAD);
			attachChild(chaseAgain);
		}
		// Left side button, 10 units from the edge and centred vertically on y = 300; the cricket
		// button mirrors it on the right.
		Sprite basketball = new Sprite(10, 300
				- (textureManager.basketTexReg
						.getHeight() / 2),
				textureManager.basketTexReg.deepCopy(),
				activity.getVertexBufferObjectManager());
		registerTouchArea(basketball);
		basketball.setUserData(BASKET);
		attachChild(basketball);

		Sprite cricket = new Sprite(1024f
				- textureManager.crickTexReg.getWidth() - 10, 300
				- (textureManager.crickTexReg
						.getHeight() / 2),
				textureManager.crickTexReg.deepCopy(),
				activity.getVertexBufferObjectManager());
		registerTouchArea(cricket);
		cricket.setUserData(CRICKET);

		attachChild(cricket);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pTouchArea instanceof Sprite) {
			// Remembered so onSceneTouchEvent can restore this sprite's scale on later touches.
			touchSprite = (Sprite) pTouchArea;
			// Actions fire only on touch-down; move and up events are consumed without effect.
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(RELOAD)) {
					// Recentres the camera on the middle of the 1024x600 layout and removes the
					// HUD before the next scene loads.
					activity.getEngine().getCamera().setCenter(512, 300);
					activity.getEngine().getCamera().onUpdate(1000);
					activity.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					// Teardown is only queued on the update thread, so setScene runs before the
					// children are detached.
					clearScene();
					activity.setScene(3);
				}
				
				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(HOME)) {
					Ashvamedha.advertisement.showAdvertisement();
					activity.getEngine().getCamera().setCenter(512, 300);
					activity.getEngine().getCamera().onUpdate(1000);
					activity.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					clearScene();
					activity.setScene(1);
				}

				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(BASKET)) {
					// A market: URI in an ACTION_VIEW intent hands the request to whichever app on
					// the device handles store links.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id="+"com.example.tigerhunt"));
					activity.startActivity(intent);
				}
				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(CRICKET)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id="+"com.example.fireflystarslockscreen"));
					activity.startActivity(intent);
				}
			}
		}

		// Returning true consumes every area touch, including touches on sprites that match no
		// tag.
		return true;
	}

	private void clearScene() {

		// Detaching and clearing are posted to the update thread so they do not run while the
		// engine is updating or drawing this scene's children.
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (touchSprite != null) {
			// Any scene touch resets the last touched button to normal size; before the first area
			// touch touchSprite is null and nothing changes.
			touchSprite.setScale(1f);
		}
		return true;
	}

}
