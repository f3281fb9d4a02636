/*
 * Builds the main menu: a dithered full-screen background, a best-distance label read from
 * DataManager, play and more buttons, and a sound toggle whose frame mirrors the saved sound
 * setting. Construction also resets the per-run fields in Constants. Touches act only on release:
 * the toggle flips the music, Constants.isSoundOn and the saved setting; play tears the scene down
 * and asks the activity for scene 3; more opens a web page. Buttons are told apart by their string
 * user data, compared case-insensitively, not by object reference.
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
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MenuScene extends Scene implements IOnAreaTouchListener
{
	private TextureManager textureManager;

	private DataManager dataManager;
	private AudioManager audioManager;
	 
	private Ashvamedha activity;
	private Text distanceText;
	private String PLAY="PLAY";
	private String SOUND="SOUND";
	private String MORE="MORE";
	public MenuScene(TextureManager mTextureManager, Ashvamedha mActivity,
			DataManager mDataManager, AudioManager mAudioManager) 
	{
		this.activity = mActivity;
		this.textureManager = mTextureManager;
		this.dataManager = mDataManager;
		this.audioManager = mAudioManager;
		
		this.setUserData(1);
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, 1024, 600, textureManager.menuBgRegion.deepCopy(), activity.getVertexBufferObjectManager()) 
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				// Dithering is switched on before every draw of the background sprite, not once.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		});
		setBackground(bg);
		
		//best distance text
		distanceText = new Text(30, 450, textureManager.gameSceneText, "0", 20, activity.getVertexBufferObjectManager());
		attachChild(distanceText);
		distanceText.setSize(40, 40);
		// The Text was created with room for 20 characters, so "Best: " leaves 14 for digits; the
		// int cast truncates, so 123.9 shows "Best: 123".
		distanceText.setText("Best: "+(int)this.dataManager.getMaxDistValue()); 

		addButtons();
		
		// Binding on action down and move keeps later events of one press routed to the area where
		// it began, so a release still reaches that button.
		this.setOnAreaTouchListener(MenuScene.this);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		//here resetting all datas wrt this level
		Constants.levelId=1;
		// These resets run on every menu construction, so the next run starts at level 1 with no
		// tries, distances or power-ups carried over.
		Constants.levelCycleStartX=0;
		Constants.tryCounter=0;
		Constants.distance1=0;
		Constants.distance2=0;
		Constants.distance3=0;
		Constants.isAutoSmashOneStarPowerUpUsed=false;
		Constants.isAutoRunnerPowerUpUsed=false;
		Constants.isJumpExtraPowerUpUsed=false;
		Constants.isMagnetOn=false;
		Constants.isSlowDown=false;
		Constants.isSpeedUp=false;
		Constants.isOneUpPowerUpUsed=false;
	}

	private void addButtons() 
	{
		//play button
		Sprite playButton = new Sprite(431, 480, textureManager.playButtonITextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		// The constructor position is overwritten; y centres the button 25 above mid-screen, so a
		// 100-high button lands at 300 - 50 - 25 = 225.
		playButton.setPosition(650, 300 - playButton.getHeight()/2 - 25);
		playButton.setUserData(PLAY);
		registerTouchArea(playButton);
		attachChild(playButton);
		
		//more button
		Sprite moreButton = new Sprite(431, 480, textureManager.moreTexReg.deepCopy(), activity.getVertexBufferObjectManager());
		// The more button sits 120 below the play button's top edge.
		moreButton.setPosition(650, playButton.getY() + 120);
		moreButton.setUserData(MORE);
		registerTouchArea(moreButton);
		attachChild(moreButton);
			
		//sound On/Off button
		AnimatedSprite soundButton = new AnimatedSprite(924, 20, textureManager.soundITiledTextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		soundButton.setUserData(SOUND);
		registerTouchArea(soundButton);
		attachChild(soundButton);
		
		// Frame 1 means sound on and frame 0 off; when on, the music restarts from the beginning
		// and loops.
		if(dataManager.getSoundValue()==true)
		{
			soundButton.setCurrentTileIndex(1);
			audioManager.menuBgMusic.seekTo(0);
			audioManager.menuBgMusic.play();
			audioManager.menuBgMusic.setLooping(true);
			Constants.isSoundOn=true;
		}
		else
		{
			soundButton.setCurrentTileIndex(0);
			Constants.isSoundOn=false;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionUp())
		{
			// AnimatedSprite is also a Sprite, so the sound button would reach the Sprite checks
			// below; the returns in this branch stop it there.
			if(pTouchArea instanceof AnimatedSprite)
			{
				AnimatedSprite s = (AnimatedSprite) pTouchArea;
				if(s.getUserData().toString().equalsIgnoreCase(SOUND))
				{
					// An advertisement is shown on every toggle, before the state changes.
					Ashvamedha.advertisement.showAdvertisement();
					if(s.getCurrentTileIndex()==1)
					{
						s.setCurrentTileIndex(0);
						Constants.isSoundOn=false;
						this.audioManager.menuBgMusic.pause();
						dataManager.setSoundValue(false);
						return true;
					}
					else
					{
						s.setCurrentTileIndex(1);
						Constants.isSoundOn=true;
						this.audioManager.menuBgMusic.play();
						dataManager.setSoundValue(true);
						return true;
					}
				}
			}
			if(pTouchArea instanceof Sprite)
			{
				Sprite s = (Sprite) pTouchArea;
				if (s.getUserData().toString().equalsIgnoreCase(PLAY))
				{
					// The scene is cleared and its music paused before the activity switches
					// scenes.
					clearScene();
					activity.setScene(3);
					return true;
				}
			}
			if(pTouchArea instanceof Sprite)
			{
				Sprite s = (Sprite) pTouchArea;
				// This branch has no return of its own and falls through to the final return.
				if (s.getUserData().toString().equalsIgnoreCase(MORE))
				{
					String url = "https://play.google.com/store/search?q=Example+Developer";
			    	Intent i = new Intent(Intent.ACTION_VIEW);
			    	i.setData(Uri.parse(url));
			    	activity.startActivity(i);
				}
			}
		}
		// Every event is reported as handled, including down and move events.
		return true;
	}
	private void clearScene()
	{
		// Music is paused only if sound is on and it is actually playing.
		if (audioManager != null)
			if (Constants.isSoundOn)
				if (audioManager.menuBgMusic.isPlaying())
					audioManager.menuBgMusic.pause();
		// Detaching and clearing run on the engine's update thread so the entity tree isn't
		// changed while the engine is walking it.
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
