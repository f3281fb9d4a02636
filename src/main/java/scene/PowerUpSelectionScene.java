/*
 * Shows seven power-up icons on tiles in a row, each toggled by a tap in the shared flags of
 * Constants, with a line about it, and two buttons that leave the scene. Every tap reaches
 * onAreaTouched, which tells the targets apart by their user data: an Integer index 0 to 6 for an
 * icon, a string for a button. The flags outlive the scene, so the choices carry into the run that
 * choose opens. Leaving pauses the menu music and empties the scene on the update thread.
 */
package scene;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Lets the player pick power-ups before a run. A tap on a power-up toggles its flag in Constants,
 * shows the selected tile under it while it is on, and shows its line on it; choose starts a run and
 * previous returns to the menu.
 */
public class PowerUpSelectionScene extends Scene implements IOnAreaTouchListener
{
	private TextureManager textureManager;
	private AudioManager audioManager;

	private Ashvamedha activity;
	private Text powerUpText;
	/**
	 * One highlight per icon, indexed like the icons, powerUpLines and the cases of powerUp.
	 */
	private Sprite[] selectedTiles = new Sprite[7];
	private String CHOOSE="CHOOSE";
	private String PREVIOUS="PREVIOUS";
	// One line for each power-up, in the order of the icons
	private String[] powerUpLines = {"Fairies fly to you", "Smashes 1 green stone", "3 jumps", "Slower speed-ups",
			"Faster speed-ups", "Saves you once", "Runs by itself"};

	public PowerUpSelectionScene(TextureManager mTextureManager, Ashvamedha mActivity,
			DataManager mDataManager, AudioManager mAudioManager)
	{
		this.activity = mActivity;
		this.textureManager = mTextureManager;
		this.audioManager = mAudioManager;

		this.setUserData(2);
		textureManager.loadLevelSelectTexture();
		setBackground(new SpriteBackground(new Sprite(0, 0, 1024, 600, textureManager.levelSelectBgRegion.deepCopy(), activity.getVertexBufferObjectManager())));

		Sprite title = new Sprite(0, 30, textureManager.powerUpTitleITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		// Centred once the sprite knows its width: 512 is half the 1024 px view.
		title.setPosition(512 - title.getWidth()/2, 30);
		attachChild(title);

		addPowerUps();
		addButtons();

		powerUpText = new Text(0, 0, textureManager.powerDesFont, "", 30, activity.getVertexBufferObjectManager());
		attachChild(powerUpText);

		this.setOnAreaTouchListener(PowerUpSelectionScene.this);
	}

	private void addPowerUps()
	{
		ITextureRegion[] icons = {textureManager.magnetPowerUpITextureRegion, textureManager.starPowerUpITextureRegion,
				textureManager.extraJumpPowerUpITextureRegion, textureManager.speedDownPowerUpITextureRegion,
				textureManager.speedUpPowerUpITextureRegion, textureManager.oneUpPowerUpITextureRegion,
				textureManager.autoRunnerPowerUpITextureRegion};
		// Seven tiles side by side, centred in the 1024 px wide view
		float tileWidth = textureManager.powerIconBgITextureRegion.getWidth();
		float tileHeight = textureManager.powerIconBgITextureRegion.getHeight();
		float gap = 10;
		// E.g. tiles 120 px wide: 7 * 120 + 6 * 10 = 900, so startX is (1024 - 900) / 2 = 62 and
		// the row ends at 962.
		float startX = (1024 - 7 * tileWidth - 6 * gap) / 2;
		for (int i = 0; i < icons.length; i++)
		{
			float x = startX + i * (tileWidth + gap);
			float y = 200;
			attachChild(new Sprite(x, y, textureManager.powerIconBgITextureRegion.deepCopy(), activity.getVertexBufferObjectManager()));

			selectedTiles[i] = new Sprite(x, y, textureManager.powerSelectedbgITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
			// A tile starts shown only when its flag is already on, so picks made before leaving
			// and coming back appear selected; toggle false only reads the flag.
			selectedTiles[i].setVisible(powerUp(i, false));
			attachChild(selectedTiles[i]);

			Sprite icon = new Sprite(x + (tileWidth - icons[i].getWidth())/2, y + (tileHeight - icons[i].getHeight())/2,
					icons[i].deepCopy(), activity.getVertexBufferObjectManager());
			// The index kept here is how onAreaTouched finds the flag, highlight and line; only
			// the icons and the two buttons are registered, so only they reach the listener.
			icon.setUserData(i);
			registerTouchArea(icon);
			attachChild(icon);

			attachChild(new Sprite(x, y + tileHeight + 5, textureManager.starForPowerBgITextureRegion.deepCopy(), activity.getVertexBufferObjectManager()));
		}
	}

	private void addButtons()
	{
		//previous button
		Sprite previousButton = new Sprite(20, 500, textureManager.previousITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		previousButton.setUserData(PREVIOUS);
		registerTouchArea(previousButton);
		attachChild(previousButton);

		//choose button
		Sprite chooseButton = new Sprite(0, 500, textureManager.chooseITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		// Set after creation so the button's own width leaves a 20 px margin at the right, as the
		// previous button has at the left.
		chooseButton.setPosition(1024 - chooseButton.getWidth() - 20, 500);
		chooseButton.setUserData(CHOOSE);
		registerTouchArea(chooseButton);
		attachChild(chooseButton);
	}

	/**
	 * Whether power-up i is on, after toggling it when toggle is true.
	 */
	private boolean powerUp(int i, boolean toggle)
	{
		// Cases follow the icon order in addPowerUps; any index above 5 takes the default and acts
		// on the auto-runner flag.
		switch (i)
		{
		case 0:
			if (toggle) Constants.isMagnetOn = !Constants.isMagnetOn;
			return Constants.isMagnetOn;
		case 1:
			if (toggle) Constants.isAutoSmashOneStarPowerUpUsed = !Constants.isAutoSmashOneStarPowerUpUsed;
			return Constants.isAutoSmashOneStarPowerUpUsed;
		case 2:
			if (toggle) Constants.isJumpExtraPowerUpUsed = !Constants.isJumpExtraPowerUpUsed;
			return Constants.isJumpExtraPowerUpUsed;
		case 3:
			if (toggle) Constants.isSlowDown = !Constants.isSlowDown;
			return Constants.isSlowDown;
		case 4:
			if (toggle) Constants.isSpeedUp = !Constants.isSpeedUp;
			return Constants.isSpeedUp;
		case 5:
			if (toggle) Constants.isOneUpPowerUpUsed = !Constants.isOneUpPowerUpUsed;
			return Constants.isOneUpPowerUpUsed;
		default:
			if (toggle) Constants.isAutoRunnerPowerUpUsed = !Constants.isAutoRunnerPowerUpUsed;
			return Constants.isAutoRunnerPowerUpUsed;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY)
	{
		// Only the lift acts, so the down and up of one tap toggle a power-up once, not twice.
		if(pSceneTouchEvent.isActionUp())
		{
			Sprite s = (Sprite) pTouchArea;
			// Icon user data are Integers, which never equal these strings, so icons fall to the
			// last branch and its cast holds.
			if (s.getUserData().equals(CHOOSE))
			{
				clearScene();
				activity.setScene(3);
			}
			else if (s.getUserData().equals(PREVIOUS))
			{
				clearScene();
				activity.setScene(1);
			}
			else
			{
				int i = (Integer) s.getUserData();
				// Toggles and shows the new state in one step, e.g. a second tap on the magnet
				// sets isMagnetOn back to false and hides tile 0.
				selectedTiles[i].setVisible(powerUp(i, true));
				powerUpText.setText(powerUpLines[i]);
				// The line starts at the icon's left edge, half way down it.
				powerUpText.setPosition(s.getX(), s.getY() + s.getHeight()/2);
			}
		}
		return true;
	}

	private void clearScene()
	{
		// The menu music stops as a run starts; the menu restarts it when it is built again.
		if (audioManager != null)
			if (Constants.isSoundOn)
				if (audioManager.menuBgMusic.isPlaying())
					audioManager.menuBgMusic.pause();
		// Queued on the update thread, where the engine updates the scene, so the children are not
		// removed while it walks them.
		activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}
}
