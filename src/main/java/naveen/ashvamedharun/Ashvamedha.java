/*
 * Runs the game as an AndEngine activity. It sets up a 1024x600 smooth camera in fixed landscape,
 * caps the engine at 60 updates per second, loads the loading texture and the audio and data
 * managers, and opens on a LoadingScene. After that, setScene swaps scenes by an integer code. The
 * back key reads that code from the current scene's user data to return to the menu or exit. The
 * view puts the render surface under a banner ad, and the interstitial listener shows an ad as
 * soon as one loads, so each interstitial load ends in a display. Pause and resume remember which
 * music tracks were playing.
 */
package naveen.ashvamedharun;

import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import scene.GameOverScene;
import scene.GameScene;
import scene.LoadingScene;
import scene.MenuScene;
import scene.PowerUpSelectionScene;

public class Ashvamedha extends SimpleBaseGameActivity {

	private AudioManager audioManager;
	private DataManager dataManager;
	public static Advertisement advertisement;

	private AdView mAdView;
	private SmoothCamera mCamera;
	private Scene mScene;
	private TextureManager textureManager;

	// Flags
	private boolean isBgMusicPlaying = false;
	private boolean isMenuBgMusicPlaying = false;

	 private InterstitialAd mInterstitial = null;
	 
	@Override
	public EngineOptions onCreateEngineOptions() {

		// Game camera
		mCamera = new SmoothCamera(0, 0, 1024,600, 1000, 1000, 1f);
		mCamera.setBoundsEnabled(true);
		// Bounds span x 0 to 1000000 so the camera can follow the run far to the right, and y
		// -1000 to 1000.
		mCamera.setBounds(0, -1000, 1000000, 1000);

		// Screen option
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		// Kept in a static field so code without the activity reference can call
		// showAdvertisement.
		advertisement = new Advertisement();
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	protected void onCreateResources() {
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}
	
	/**
	 * Codes are 1 menu, 2 power-up selection, 3 game and 4 game over, and each call builds a fresh
	 * scene. Any other value leaves mScene as it is and sets it on the engine again.
	 */
	public void setScene(int scene) {
		switch (scene) {
		case 1:
			mScene = new MenuScene(textureManager, this, dataManager,
					audioManager);
			break;
		case 2:
			mScene = new PowerUpSelectionScene(textureManager, this,
					dataManager, audioManager);

			break;
		case 3:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager);
			break;
		case 4:
			mScene = new GameOverScene(textureManager, this, dataManager,
					audioManager);
			break;
		}

		getEngine().setScene(mScene);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
			isHandled = true;
			// Every scene must carry its numeric code as user data, or parseInt throws here.
			int currentScene=Integer.parseInt(mScene.getUserData().toString());
			switch (currentScene) {
			case 1:
				Exit();
				break;
			case 2:
				
				break;
			case 3:
				// Pauses the game music and the running sound so they do not carry on over the
				// menu.
				if (audioManager != null && Constants.isSoundOn && audioManager.bgMusic.isPlaying()) {
					audioManager.bgMusic.pause();
					audioManager.deerRun.pause();
				}
				
				setScene(1);
				// Centres the camera on the 1024x600 view. The large elapsed time lets the smooth
				// camera reach that point at once instead of panning, and removing the HUD keeps
				// the game HUD off the menu.
				mCamera.setCenter(512, 300);
				mCamera.onUpdate(1000);
				mCamera.setHUD(null);
				
				//show ads
				mInterstitial.loadAd(new AdRequest.Builder().build());
				break;
			case 4:
				setScene(1);
				mCamera.setCenter(512, 300);
				mCamera.onUpdate(1000);
				mCamera.setHUD(null);
			
			//show ads
			mInterstitial.loadAd(new AdRequest.Builder().build());
				break;
			}
		}
		return isHandled;
	}

	@Override
	protected void onPause() {
		// Both flags are cleared on every pause, so onResume only resumes tracks that were playing
		// at this pause.
		isBgMusicPlaying = false;
		isMenuBgMusicPlaying = false;
		
		if (audioManager != null && Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
				audioManager.deerRun.pause();
				isBgMusicPlaying = true;
			}

			if (audioManager.menuBgMusic.isPlaying()) {
				audioManager.menuBgMusic.pause();
				isMenuBgMusicPlaying = true;
			}
		}
		System.gc();
		super.onPause();
	}

	@Override
    protected void onSetContentView() {
		
		//RELATIVE LAYOUT
		RelativeLayout relativeLayout = new RelativeLayout(this);
		FrameLayout.LayoutParams relativeLayout_lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		
		// CONTENT VIEW
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		// The surface uses AndEngine's default surface layout and is centred, so a ratio-limited
		// surface sits in the middle of the screen.
		final RelativeLayout.LayoutParams surfaceView_lp = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		surfaceView_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(this.mRenderSurfaceView, surfaceView_lp);
		
		//FRAME LAYOUT
		FrameLayout lay = new FrameLayout(this);
		
		//AD VIEW
		mAdView = new AdView(this);
		mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		mAdView.loadAd(new AdRequest.Builder().build());
		// The banner's FrameLayout is added after the render surface, so it draws on top of the
		// game view.
		lay.addView(mAdView);
		
		relativeLayout.addView(lay);
		setContentView(relativeLayout, relativeLayout_lp);
		
		
		/**** INTERSTITIAL *****/
        // Create the InterstitialAd and set the adUnitId.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // Begin loading your interstitial.
        mInterstitial.loadAd(new AdRequest.Builder().build());
        // onAdLoaded shows the interstitial at once, which turns every loadAd call on
        // mInterstitial, from the back key or Advertisement, into a displayed ad.
        mInterstitial.setAdListener(new ToastAdListener(this) {
           
        	@Override
        	public void onAdLoaded() {
        		super.onAdLoaded();
        		if (mInterstitial.isLoaded()) {
        			
        				mInterstitial.show();
        		
        		}
        	
        	}
        	
            @Override
            public void onAdFailedToLoad(int errorCode) {
            	super.onAdFailedToLoad(errorCode);
            }
        });
		
	}

	@Override
	protected void onResume() {
		// Resumes only when sound is on and onPause flagged the track as playing.
		if (audioManager != null && Constants.isSoundOn) {
			if (isBgMusicPlaying) {
				audioManager.bgMusic.resume();
				audioManager.deerRun.resume();
			}

			if (isMenuBgMusicPlaying) {
				audioManager.menuBgMusic.resume();
			}
		}
		super.onResume();
	}

	void Exit() {
		finish();
	}
	
	/**
	 * Handler() binds to the thread that creates this object, here the one running
	 * onCreateEngineOptions. showAdvertisement therefore moves the interstitial load onto that
	 * thread from whatever thread calls it.
	 */
	public class Advertisement {

		private void showAds() {
			mInterstitial.loadAd(new AdRequest.Builder().build());
		}

		private final Handler adsHandler = new Handler();

		final Runnable showAdsRunnable = new Runnable() {
			@Override
			public void run() {
				showAds();
			}
		};

		public void showAdvertisement() {
			adsHandler.post(showAdsRunnable);
		}
	}
	
}
