/*
 * Loads the images and fonts for each scene of the game into public fields, which other code reads
 * after the matching load method has run. Each public load method first points AndEngine's region
 * factory at one asset folder. It then fills its group of fields by passing a size and a file name
 * to Utility, always with the stored activity. The base path is static state shared by all these
 * methods, so each one sets it before its own loads. The game scene method also calls four private
 * helpers: one for the parallax layers and three that fill fixed-size wall arrays.
 */
package manager;

import android.graphics.Color;

import common.Utility;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Manager for loading the texture regions and fonts of each scene.
 */
public class TextureManager {
	
	/**
	 * Handed to every Utility load call; set once in the constructor and never replaced.
	 */
	private Ashvamedha activity;
	
	
	public ITiledTextureRegion soundITiledTextureRegion;
	
	/**
	 * Each region stays null until the load method for its scene assigns it. levelSelectBgRegion
	 * is assigned by two different methods, so it holds whichever of them ran last.
	 */
	public ITextureRegion moreTexReg , playButtonITextureRegion , gameOverBgRegion, backParallaxITextureRegion,
						 midParallaxITextureRegion , frontParallaxITextureRegion , replayITextureRegion , backTreeITextureRegion,
						 jumpITextureRegion , smashITextureRegion , gameBgRegion , starStoneITextureRegion , ring1ITextureRegion ,
						 ring2ITextureRegion , greenStoneITextureRegion,particlePointForRingITextureRegion , leafITextureRegion,
						 menuBgRegion,basketTexReg,crickTexReg,
						 loadingBgRegion , levelSelectBgRegion,autoRunnerPowerUpITextureRegion , starPowerUpITextureRegion,
						 extraJumpPowerUpITextureRegion , chooseITextureRegion,powerIconBgITextureRegion,powerSelectedbgITextureRegion,
						 powerUpTitleITextureRegion , magnetPowerUpITextureRegion , starForPowerBgITextureRegion,
						 speedDownPowerUpITextureRegion , speedUpPowerUpITextureRegion , oneUpPowerUpITextureRegion,
						 barITextureRegion,firstTryITextureRegion , secondTryITextureRegion , thirdTryITextureRegion,
						 bar2ITextureRegion , finalITextureRegion,chaseAgainITextureRegion,highScoreITextureRegion,
						 previousITextureRegion,homeITextureRegion;
	/**
	 * Filled by the private wall helpers with 12, 6 and 4 entries. Every slot from 0 to length
	 * minus one is assigned, so none is left null once loadGameTexture has run.
	 */
	public ITextureRegion [] wallLargeITextureRegion , wallMediumITextureRegion , wallSmallITextureRegion ;
	
	/**
	 * Tiled regions hold a sheet split into a grid of frames by the two counts given to
	 * Utility.loadTiledTexture.
	 */
	public ITiledTextureRegion deerITiledTextureRegion , deerSmashedITiledTextureRegion , deerRunningAndJumpITiledTextureRegion,
								   fairyITiledTextureRegion , fairyDestroyedITiledTextureRegion;
	
	/**
	 * Built by Utility.loadFont from a size and an android.graphics.Color value: gameSceneText is
	 * 30 white and powerDesFont is 27 red. The other two are yellow and are made in the game over
	 * method.
	 */
	public Font gameSceneText , powerDesFont , finalScoreFont , tryScoreTextFont;
	
	/**
	 * Only stores the activity and loads nothing. A caller must run the matching scene load method
	 * before reading any field, or it gets null.
	 */
	public TextureManager (Ashvamedha activity){
		this.activity = activity;
	}
	/**
	 * for loading the texture into the memory ....
	 */
	public void loadGameTexture (){
		
		// Game scene file names are written relative to game/. This includes the files loaded by
		// loadParallaxBg and the three wall helpers called at the end, which set no base path of
		// their own and so depend on this line running first.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		
		
		// The two counts after the 2048 by 2048 size cut the sheet into a 5 by 5 grid, giving 25
		// frames in one tiled region.
		deerITiledTextureRegion =  Utility.loadTiledTexture(2048, 2048,5,5, "runn.png",activity);
		replayITextureRegion = Utility.loadTexture(128, 128, "Buttons/replay.png",activity);
		jumpITextureRegion = Utility.loadTexture(512, 256 , "Buttons/btn_jump.png", activity);
		smashITextureRegion = Utility.loadTexture(512, 256 , "Buttons/smash_btn.png", activity);
		starStoneITextureRegion = Utility.loadTexture(128, 128 , "otherObjects/starStone.png", activity);
		ring1ITextureRegion = Utility.loadTexture(256, 256, "otherObjects/ring1.png", activity);
		ring2ITextureRegion = Utility.loadTexture(256, 256, "otherObjects/ring2.png", activity);
		
		// A 6 by 2 grid gives 12 frames; the destroyed sheet on the next line uses 4 by 3, also
		// 12.
		fairyITiledTextureRegion =  Utility.loadTiledTexture(1024, 1024,6,2, "otherObjects/fairy.png",activity);
		fairyDestroyedITiledTextureRegion =   Utility.loadTiledTexture(1024, 1024,4,3, "otherObjects/fairyDestroyed.png",activity);
		greenStoneITextureRegion = Utility.loadTexture(256, 256 , "otherObjects/greenStone.png", activity);
		leafITextureRegion = Utility.loadTexture(64, 64, "leaf.png", activity);
		particlePointForRingITextureRegion = Utility.loadTexture(32, 32, "particle_point.png", activity);
		gameSceneText = Utility.loadFont(30, Color.WHITE, activity);
		// The parallax layers and the wall sets come after the single images, and their paths also
		// sit under game/.
		loadParallaxBg();
		
		loadWallLargeTextures ();
		loadWallMediumTextures ();
		loadWallSmallTextures ();
		
	}
	
	/**
	 * Loading the Parallax bg textures into the memory...............
	 */
	private void loadParallaxBg(){
		// Each layer is 1024 wide; the middle and front strips are only 128 high, while the back
		// and tree layers are 1024 square.
		backParallaxITextureRegion = Utility.loadTexture(1024, 1024, "parallax/back.jpg", activity);
		midParallaxITextureRegion = Utility.loadTexture(1024, 128, "parallax/Layer-4.png", activity);
		frontParallaxITextureRegion = Utility.loadTexture(1024, 128, "parallax/Layer-1.png", activity);
		backTreeITextureRegion = Utility.loadTexture(1024, 1024, "parallax/bigLayer.png", activity);
		
	}
	
	
	/**
	 * for loading large wall textures on the game scene ....
	 */
	
	private void loadWallLargeTextures (){
		// Index i holds wall_large_(i+1).png. Sizes differ per file, from 1024 by 128 at index 5
		// to 1024 by 1024 at indices 4 and 10.
		wallLargeITextureRegion = new ITextureRegion [12];
		wallLargeITextureRegion [0]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_1.png", activity);
		wallLargeITextureRegion [1]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_2.png", activity);
		wallLargeITextureRegion [2]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_3.png", activity);
		wallLargeITextureRegion [3]=  Utility.loadTexture(1024, 256, "largeWalls/wall_large_4.png", activity);
		wallLargeITextureRegion [4]=  Utility.loadTexture(1024, 1024, "largeWalls/wall_large_5.png", activity);
		wallLargeITextureRegion [5]=  Utility.loadTexture(1024, 128, "largeWalls/wall_large_6.png", activity);
		wallLargeITextureRegion [6]=  Utility.loadTexture(1024, 256, "largeWalls/wall_large_7.png", activity);
		wallLargeITextureRegion [7]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_8.png", activity);
		wallLargeITextureRegion [8]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_9.png", activity);
		wallLargeITextureRegion [9]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_10.png", activity);
		wallLargeITextureRegion [10]=  Utility.loadTexture(1024, 1024, "largeWalls/wall_large_11.png", activity);
		wallLargeITextureRegion [11]=  Utility.loadTexture(1024, 512, "largeWalls/wall_large_12.png", activity);
		
	}
	/**
	 * For loading medium Large Textures
	 */
	 private void loadWallMediumTextures (){
		 // The file numbers carry a leading zero, so index i loads wall_medium_0(i+1).png; for
		 // example, index 3 loads wall_medium_04.png.
		 wallMediumITextureRegion = new ITextureRegion [6];
		 wallMediumITextureRegion [0] = Utility.loadTexture(1024, 256, "mediumWall/wall_medium_01.png", activity);
		 wallMediumITextureRegion [1] = Utility.loadTexture(1024, 512, "mediumWall/wall_medium_02.png", activity);
		 wallMediumITextureRegion [2] = Utility.loadTexture(512, 256, "mediumWall/wall_medium_03.png", activity);
		 wallMediumITextureRegion [3] = Utility.loadTexture(512, 512, "mediumWall/wall_medium_04.png", activity);
		 wallMediumITextureRegion [4] = Utility.loadTexture(512, 512, "mediumWall/wall_medium_05.png", activity);
		 wallMediumITextureRegion [5] = Utility.loadTexture(512, 256, "mediumWall/wall_medium_06.png", activity);
	 }
	 /**
	  * Loading small Textures...........
	  */
	 private void loadWallSmallTextures (){
		 // Index i loads wall_000(i+1).png. Index 2, at 128 by 256, is the only entry taller than
		 // it is wide.
		 wallSmallITextureRegion = new ITextureRegion [4];
		 wallSmallITextureRegion [0] = Utility.loadTexture(256, 128, "smallWall/wall_0001.png", activity);
		 wallSmallITextureRegion [1] = Utility.loadTexture(512, 256, "smallWall/wall_0002.png", activity);
		 wallSmallITextureRegion [2] = Utility.loadTexture(128, 256, "smallWall/wall_0003.png", activity);
		 wallSmallITextureRegion [3] = Utility.loadTexture(256, 256, "smallWall/wall_0004.png", activity);
	 }
	/**
	 * for loading the Menu texture into the memory ...
	 */
	public void loadMenuTexture (){
		
		// Menu file names below resolve against menu/, replacing the base path that any earlier
		// loader left behind.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		
		
		
		// At 2048 square, the menu background matches deerITiledTextureRegion as the largest size
		// loaded in this class.
		menuBgRegion = Utility.loadTexture(2048, 2048, "bg/bg.jpg", activity);
		playButtonITextureRegion = Utility.loadTexture(256, 128 , "btn_play.png", activity);
		moreTexReg = Utility.loadTexture(256, 128 , "btn_more.png" , activity);
		homeITextureRegion = Utility.loadTexture(128, 128 , "btn_home.png", activity);
		previousITextureRegion = Utility.loadTexture(128, 128 , "btn_previous.png", activity);
		// A 2 by 1 grid splits the 256 by 128 sheet into two tiles.
		soundITiledTextureRegion = Utility.loadTiledTexture(256, 128,2,1, "sound.png", activity);
		
		
	}
	/**
	 * Loading the texture for the level selection Scene....
	 */
	public void loadLevelSelectTexture (){
		// Power selection assets come from powerSelection/, even though the method and its fields
		// speak of level selection.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("powerSelection/");
		levelSelectBgRegion = Utility.loadTexture(1024, 1024 , "bg/levelbg.png", activity);
		powerUpTitleITextureRegion = Utility.loadTexture(1024, 256 , "powers.png", activity);
		powerSelectedbgITextureRegion = Utility.loadTexture(256, 256 ,"power_selected.png", activity);
		powerIconBgITextureRegion =	Utility.loadTexture(256, 256 ,"power_icon.png", activity);
		starForPowerBgITextureRegion = Utility.loadTexture(256, 64, "power_icon2.png", activity);
		magnetPowerUpITextureRegion = Utility.loadTexture(256, 256, "magnet.png", activity);
		starPowerUpITextureRegion = Utility.loadTexture(256, 256, "autoSmashStar.png", activity);
		extraJumpPowerUpITextureRegion = Utility.loadTexture(256, 256, "extraJump.png", activity);
		speedDownPowerUpITextureRegion = Utility.loadTexture(256, 256, "slowDown.png", activity);
		speedUpPowerUpITextureRegion = Utility.loadTexture(256, 256, "speedUp.png", activity);
		oneUpPowerUpITextureRegion = Utility.loadTexture(256, 256, "oneUp.png", activity);
		autoRunnerPowerUpITextureRegion	 = Utility.loadTexture(256, 256, "autoRunner.png", activity);
		// The font is loaded between image loads. No call in this method depends on another, so
		// their order only matters for the base path set first.
		powerDesFont = Utility.loadFont(27, Color.RED, activity);
		chooseITextureRegion = Utility.loadTexture(256, 64 , "choose.png", activity);
		
		
	}
	/**
	 * Loading the texture for the loading Scene
	 */
	public void loadLoadingTexture (){
		// The loading scene needs just its background, a single 1024 square image.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png", activity);
		
	}
	/**
	 * Loading Game Over texture.
	 */
	public void loadGameOverTexture (){
		// After switching to gameover/, the next line reloads levelSelectBgRegion from this
		// folder's bg/levelbg.png, replacing any region loadLevelSelectTexture stored in that
		// field.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
		levelSelectBgRegion = Utility.loadTexture(1024, 1024 , "bg/levelbg.png", activity);
		firstTryITextureRegion = Utility.loadTexture(256, 64 , "1_try.png", activity);
		secondTryITextureRegion = Utility.loadTexture(256, 64 , "2_try.png", activity);
		thirdTryITextureRegion = Utility.loadTexture(256, 64 , "3_try.png", activity);
		// The two bars differ only in height, 256 for bar_2.png and 128 for bar.png, both 1024
		// wide.
		bar2ITextureRegion = Utility.loadTexture(1024, 256, "bar_2.png", activity);
		barITextureRegion =  Utility.loadTexture(1024, 128, "bar.png", activity);
		finalITextureRegion = Utility.loadTexture(256, 64, "final.png", activity);
		chaseAgainITextureRegion =  Utility.loadTexture(1024, 128, "chase.png", activity);
		highScoreITextureRegion = Utility.loadTexture(1024, 128, "high_score.png", activity);
		basketTexReg  =  Utility.loadTexture(1024, 1024, "icon2.png", activity);
		crickTexReg  =  Utility.loadTexture(1024, 1024, "icon.png", activity);
		// Opaque yellow; the final score font below uses the same color
		// at twice the size, 60 against 30.
		tryScoreTextFont = Utility.loadFont(30, Color.YELLOW, activity);
		finalScoreFont = Utility.loadFont(60, Color.YELLOW, activity);
		
	}
	
	
	
	
}
