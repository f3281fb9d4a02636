/*
 * Runs one endless run: the constructor builds a parallax background, a Box2D physics world with a
 * contact listener, the deer, the first level's objects and a HUD of buttons. The order matters
 * because later pieces take the world and the deer as arguments. Each frame, onManagedUpdate turns
 * the deer's x position into a displayed distance, speeds the deer up at fixed camera intervals
 * and loads the next level's XML to the right as the camera nears the end of the current one.
 * Touches on the HUD buttons jump, smash or leave the scene. Much run state lives in static
 * Constants fields shared with other classes, so the constructor resets them first.
 */
package scene;

import com.badlogic.gdx.math.Vector2;

import common.Constants;

import java.util.ArrayList;

import manager.AudioManager;
import manager.DataManager;
import manager.LevelManager;
import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import object.Deer;
import object.Fairies;
import object.GreenStone;
import object.Ring;
import object.Stone;
import object.Terrain;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import parsing.Child;

import physics.MaxStepPhysicsWorld;
import physics.PhysicsListener;

public class GameScene extends Scene implements IOnAreaTouchListener {
    
    private Deer deer;
    private Sprite touchSprite;
    private String HOME = "HOME";
    private String BACK = "BACK";
    private String JUMP = "JUMP";
    private String SMASH = "SMASH";
    /**
     * Last computed score: deer x travelled divided by 32, plus Constants.extraScore; copied to
     * Constants.gameSceneDistance on game over.
     */
    private int dist;
    /**
     * Camera x spacing between speed increases; 10000, 30000 or 15000 depending on the speed
     * options read in the constructor.
     */
    private int speedUpDistance = 0;
    /**
     * Next camera x at which the deer speeds up; starts at speedUpDistance and grows by it each
     * time it is passed, e.g. 15000, 30000, 45000.
     */
    private int currentDistance = 0;
    private GreenStone firstGreenStone;
    /**
     * Cumulative x where each level ends; index levelId-1 is the offset added to that level's
     * object positions and index levelId is where it ends, so the nine entries serve levels 1 to
     * 8.
     */
    private float[] levelEndX = {0, 11904, 21161, 32466, 43039, 53774, 64991, 76086, 86646}; // level-1, level-2, level-3 .....
    private float initialDeerX = 0;
    /**
     * Copy of the auto-run power-up flag; onManagedUpdate clears it once the camera passes x 7000.
     */
    private boolean isAutoRunSelected = false;

    private PhysicsListener physicsListener;
    private Ashvamedha activity;
    public TextureManager textureManager;
    private DataManager dataManager;
    public AudioManager audioManager;
    private ArrayList<Child> objectList;
    /**
     * Terrains created here; the same list is also handed to each Terrain's constructor.
     */
    private ArrayList<Sprite> spriteList;
    private LevelManager levelManager;
    private MaxStepPhysicsWorld physicsWorld;
    private HUD hud;
    private Text distanceText;

    public GameScene(TextureManager textureManager, Ashvamedha activity, DataManager dataManager, AudioManager audioManager){
        setUserData(3);

        this.activity = activity;
        this.textureManager = textureManager;
        this.dataManager = dataManager;
        this.audioManager = audioManager;
        objectList = new ArrayList<Child>();
        spriteList = new ArrayList<Sprite>();
        levelManager = new LevelManager(activity);
        // Counts how many times a run scene was built; being static, it survives across runs.
        Constants.tryCounter++;
        // Speed-up wins over slow-down when both flags are set; a smaller spacing means more
        // frequent speed increases.
        if(Constants.isSpeedUp){
            speedUpDistance = 10000;
        } else if(Constants.isSlowDown) {
            speedUpDistance = 30000;
        } else {
            speedUpDistance = 15000;
        }
        isAutoRunSelected = Constants.isAutoRunnerPowerUpUsed;
        currentDistance = speedUpDistance;
        // The stone count is read from storage here and written back by saveStoneCounter.
        Constants.stoneCounter = dataManager.getStoneCount();
        // These statics outlive the previous run, so the new run restarts at level 1 with no cycle
        // offset and no bonus score.
        Constants.levelId = 1;
        Constants.levelCycleStartX = 0;
        Constants.extraScore = 0;

        if(audioManager!= null && Constants.isSoundOn){
            // seekTo(0) restarts both tracks from the beginning instead of resuming where an
            // earlier run paused them.
            audioManager.bgMusic.seekTo(0);
            audioManager.bgMusic.play();
            audioManager.bgMusic.setLooping(true);
            audioManager.deerRun.seekTo(0);
            audioManager.deerRun.play();
            audioManager.deerRun.setLooping(true);
        }

        // The physics world and listener must exist before addDeer, and the deer before
        // loadTerrains, since stones, green stones and fairies receive the deer.
        addParallaxBackGround();
        addPhysicsWorld();
        addDeer();
        loadTerrains();
        addButtons();

        // Sorts by the z-indices set while creating entities, so the deer (2) draws over terrain,
        // stones and fairies (1), and green stones (3) draw on top.
        sortChildren();
        setOnAreaTouchListener(this);
        // Binds a touch to the area that received its down event, so later move and up events of
        // that touch go to the same area.
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    private void addParallaxBackGround() {
        // Black base colour with the layers advanced at 5 units per second; each entity's factor
        // scales that, so 0 keeps the back layer still and -30 makes the front layer scroll
        // fastest.
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
                new Sprite(0, 0,
                        textureManager.backParallaxITextureRegion.deepCopy(),
                        activity.getVertexBufferObjectManager())));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f,
                new Sprite(0, 0,
                        textureManager.backTreeITextureRegion.deepCopy(),
                        activity.getVertexBufferObjectManager())));
        // The middle and front layers are placed at 600 minus their height so their bottom edges
        // sit on the bottom of the 600-pixel-high view.
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-15.0f,
                new Sprite(0, 600 - textureManager.midParallaxITextureRegion.getHeight(),
                        textureManager.midParallaxITextureRegion.deepCopy(),
                        activity.getVertexBufferObjectManager())));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-30.0f,
                new Sprite(0, 600 - textureManager.frontParallaxITextureRegion.getHeight(),
                        textureManager.frontParallaxITextureRegion.deepCopy(),
                        activity.getVertexBufferObjectManager())));
        setBackground(autoParallaxBackground);
    }

    private void loadTerrains() {
        // Each Child carries a type name, a position in level coordinates and a rotation.
        objectList = levelManager.loadLevel("xml/level" + Constants.levelId + ".xml");
        for(int i = 0; i < objectList.size(); i++) {
            String type = objectList.get(i).getType();
            // Level coordinates are shifted by where the previous level ends plus the current
            // cycle's offset; e.g. a level 2 object at x 100 in the first cycle lands at 100 +
            // 11904 = 12004.
            float x = objectList.get(i).getX() + levelEndX[Constants.levelId - 1] + Constants.levelCycleStartX;
            float y = objectList.get(i).getY();
            float rotation = objectList.get(i).getRotation();
            // Matching is case-insensitive, and every type not named here is treated as a terrain
            // piece name.
            if(type.equalsIgnoreCase("STONE")) {
                createStone(x, y, rotation);
            } else if (type.equalsIgnoreCase("FAIRIES")) {
                createFairy(x, y, rotation);
            } else if (type.equalsIgnoreCase("RING")) {
                createRing(x, y);
            } else if (type.equalsIgnoreCase("GREENSTONE")) {
                createGreenStone(x, y);
            } else {
                createTerrain(type, x, y, rotation);
            }
        }
        // New objects get their z-indices after the constructor's sort, so the children are
        // re-sorted after each load.
        sortChildren();
    }

    private void createTerrain(String bodyName, float x, float y, float rotation){
        ITextureRegion iTextureRegion = null;
        // Names map case-insensitively to fixed slots in the manager's wall texture arrays, 12
        // large, 6 medium and 4 small; the name itself is also passed to Terrain.
        if(bodyName.equalsIgnoreCase("wallLarge1")){
            iTextureRegion = textureManager.wallLargeITextureRegion[0];
        } else if(bodyName.equalsIgnoreCase("wallLarge2")){
            iTextureRegion = textureManager.wallLargeITextureRegion[1];
        } else if(bodyName.equalsIgnoreCase("wallLarge3")){
            iTextureRegion = textureManager.wallLargeITextureRegion[2];
        } else if(bodyName.equalsIgnoreCase("wallLarge4")){
            iTextureRegion = textureManager.wallLargeITextureRegion[3];
        } else if(bodyName.equalsIgnoreCase("wallLarge5")){
            iTextureRegion = textureManager.wallLargeITextureRegion[4];
        } else if(bodyName.equalsIgnoreCase("wallLarge6")){
            iTextureRegion = textureManager.wallLargeITextureRegion[5];
        } else if(bodyName.equalsIgnoreCase("wallLarge7")){
            iTextureRegion = textureManager.wallLargeITextureRegion[6];
        } else if(bodyName.equalsIgnoreCase("wallLarge8")){
            iTextureRegion = textureManager.wallLargeITextureRegion[7];
        } else if(bodyName.equalsIgnoreCase("wallLarge9")){
            iTextureRegion = textureManager.wallLargeITextureRegion[8];
        } else if(bodyName.equalsIgnoreCase("wallLarge10")){
            iTextureRegion = textureManager.wallLargeITextureRegion[9];
        } else if(bodyName.equalsIgnoreCase("wallLarge11")){
            iTextureRegion = textureManager.wallLargeITextureRegion[10];
        } else if(bodyName.equalsIgnoreCase("wallLarge12")){
            iTextureRegion = textureManager.wallLargeITextureRegion[11];
        } else if(bodyName.equalsIgnoreCase("wall_medium_01")){
            iTextureRegion = textureManager.wallMediumITextureRegion[0];
        } else if(bodyName.equalsIgnoreCase("wall_medium_02")){
            iTextureRegion = textureManager.wallMediumITextureRegion[1];
        } else if(bodyName.equalsIgnoreCase("wall_medium_03")){
            iTextureRegion = textureManager.wallMediumITextureRegion[2];
        } else if(bodyName.equalsIgnoreCase("wall_medium_04")){
            iTextureRegion = textureManager.wallMediumITextureRegion[3];
        } else if(bodyName.equalsIgnoreCase("wall_medium_05")){
            iTextureRegion = textureManager.wallMediumITextureRegion[4];
        } else if(bodyName.equalsIgnoreCase("wall_medium_06")){
            iTextureRegion = textureManager.wallMediumITextureRegion[5];
        } else if(bodyName.equalsIgnoreCase("wall_small_01")){
            iTextureRegion = textureManager.wallSmallITextureRegion[0];
        } else if(bodyName.equalsIgnoreCase("wall_small_02")){
            iTextureRegion = textureManager.wallSmallITextureRegion[1];
        } else if(bodyName.equalsIgnoreCase("wall_small_03")){
            iTextureRegion = textureManager.wallSmallITextureRegion[2];
        } else if(bodyName.equalsIgnoreCase("wall_small_04")){
            iTextureRegion = textureManager.wallSmallITextureRegion[3];
        }
        if(iTextureRegion == null){
            System.out.println("texture region is null");
        }
        Terrain terrain = new Terrain(x, y, iTextureRegion, activity.getVertexBufferObjectManager(),
                physicsWorld, activity, spriteList, this, bodyName, rotation);
        spriteList.add(terrain);
        terrain.setZIndex(1);
        attachChild(terrain);
    }

    private void createRing(float x, float y) {
        // The Ring receives the scene, world and texture manager; no reference to it is kept or
        // attached here.
        new Ring(x, y, textureManager, physicsWorld, activity, this, textureManager);
    }

    private void createGreenStone(float x, float y) {
        GreenStone greenStone = new GreenStone(x, y, textureManager.greenStoneITextureRegion,
                activity.getVertexBufferObjectManager(), physicsWorld, activity, this, deer, textureManager);
        greenStone.setZIndex(3);
        attachChild(greenStone);
        // Only the first green stone created while the auto-smash power-up is active is kept;
        // later level loads never replace it because the field stays set.
        if(Constants.isAutoSmashOneStarPowerUpUsed && firstGreenStone == null){
            System.out.println("firstGreenStoneAdded");
            firstGreenStone = greenStone;
        }
    }

    private void createStone(float x, float y, float rotation) {
        Stone stone = new Stone(x,
                y, textureManager.starStoneITextureRegion,
                activity.getVertexBufferObjectManager(), physicsWorld, activity, this,
                deer);
        stone.setZIndex(1);
        attachChild(stone);
    }

    private void createFairy(float x, float y, float rotation) {
        // Fairies are raised 150 pixels above the y given in the level file.
        Fairies fairies = new Fairies(x, y - 150, textureManager.fairyITiledTextureRegion,
                activity.getVertexBufferObjectManager(), physicsWorld, activity, this, deer, textureManager);
        fairies.setZIndex(1);
        attachChild(fairies);
    }

    private void addDeer() {
        // The deer is given a size of 225 by 179.5 and starts at initialDeerX, so the distance
        // counter begins at 0.
        deer = new Deer(initialDeerX, 0, 225, 179.5f, textureManager.deerITiledTextureRegion,
                activity.getVertexBufferObjectManager(), physicsWorld, activity, this);
        deer.setZIndex(2);
        // The contact listener is handed the deer here, which is why addPhysicsWorld must run
        // first.
        physicsListener.setDeer(deer);
        attachChild(deer);
    }

    private void addButtons() {

        hud = new HUD();
        // Buttons live on the camera's HUD so they stay fixed on screen while the scene scrolls;
        // the home button and loadGameOverScene remove it with setHUD(null).
        activity.getEngine().getCamera().setHUD(hud);

        Sprite jumpButton = new Sprite(60, 450, textureManager.jumpITextureRegion.deepCopy(),
                activity.getVertexBufferObjectManager());
        jumpButton.setScale(2);
        // onAreaTouched tells the buttons apart by this user-data string, compared
        // case-insensitively.
        jumpButton.setUserData(JUMP);
        hud.registerTouchArea(jumpButton);
        hud.setOnAreaTouchListener(this);
        hud.attachChild(jumpButton);

        // Placed 80 pixels in from the right edge of the 1024-wide view, measured from the
        // unscaled texture width.
        Sprite smashButton = new Sprite(1024 - textureManager.smashITextureRegion.getWidth() - 80, 450,
                textureManager.smashITextureRegion.deepCopy(),
                activity.getVertexBufferObjectManager());
        smashButton.setScale(2);
        smashButton.setUserData(SMASH);
        hud.registerTouchArea(smashButton);
        hud.setOnAreaTouchListener(this);
        hud.attachChild(smashButton);


        Sprite homeButton = new Sprite(0, 0, textureManager.homeITextureRegion.deepCopy(),
                activity.getVertexBufferObjectManager());
        homeButton.setUserData(HOME);
        hud.registerTouchArea(homeButton);
        hud.setOnAreaTouchListener(this);
        hud.attachChild(homeButton);

        // The text holds up to 20 characters, enough for the distance number.
        distanceText = new Text(60, 200, textureManager.gameSceneText, "0", 20, activity.getVertexBufferObjectManager());
        hud.attachChild(distanceText);
    }

    private void addPhysicsWorld() {
        // In AndEngine y grows downward, so gravity (0, 40) pulls bodies down; registering the
        // world as an update handler steps it with the scene.
        physicsWorld = new MaxStepPhysicsWorld(0, new Vector2(0, 40), true);
        physicsListener = new PhysicsListener(activity, this, physicsWorld, audioManager, textureManager);
        physicsWorld.setContactListener(physicsListener);
        registerUpdateHandler(physicsWorld);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Every 32 pixels of deer travel count as one unit; e.g. a deer 3200 pixels past its start
        // shows 100 before extraScore is added.
        dist = (int) ((deer.getX()-initialDeerX)/32);
        dist += Constants.extraScore;
        distanceText.setText(""+dist);

        // When auto-run ends past camera x 7000, the deer's first fixture stops being a Box2D
        // sensor so it collides again, and the deer is shown.
        if(isAutoRunSelected && activity.getEngine().getCamera().getCenterX() > 7000){
            isAutoRunSelected = false;
            deer.getDeerBody().getFixtureList().get(0).setSensor(false);
            deer.setVisible(true);
        }

        // Example with the default spacing: passing x 15000 sets the next threshold to 30000 and
        // adds 1 to the deer's x velocity; at most one step is taken per frame.
        if(activity.getEngine().getCamera().getCenterX() > currentDistance){
            currentDistance += speedUpDistance;
            deer.setVelocityX(deer.getVelocityX()+1);
        }

        // The next level is loaded 500 pixels before the camera reaches the current level's end,
        // e.g. past 11404 for level 1, so its objects exist before they come into view.
        if(activity.getEngine().getCamera().getCenterX() > Constants.levelCycleStartX + levelEndX[Constants.levelId] - 500){
            Constants.levelId++;
            // After level 8 the cycle restarts at level 1. levelCycleStartX grows by the level 8 end
            // (86646), so repeated levels are placed further right instead of over earlier ones.
            if(Constants.levelId > 8){
                Constants.levelId = 1;
                Constants.levelCycleStartX += levelEndX[8];
            }
            loadTerrains();
        }
        // Calling super afterwards updates children and handlers, including the physics step, with
        // any newly loaded objects.
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Every touch is reported as handled, since the method returns true whatever area was hit.
        if(pTouchArea instanceof Sprite){
            touchSprite  = (Sprite) pTouchArea;
            if (pSceneTouchEvent.isActionDown()) {
                if(touchSprite.getUserData().toString().equalsIgnoreCase(HOME)){
                    // The camera is moved back to the centre of the 1024 by 600 view and updated
                    // at once, so the next scene starts unscrolled.
                    activity.getEngine().getCamera().setCenter(512, 300);
                    activity.getEngine().getCamera().onUpdate(1000);
                    activity.getEngine().getCamera().setHUD(null);
                    System.out.println("reload pressed");
                    clearScene();
                    activity.setScene(1);
                } else if(touchSprite.getUserData().toString().equalsIgnoreCase(JUMP)){
                    // A jump is allowed on the ground or while jumps remain; the counter is only
                    // refilled when it is 0, to 3 with the extra-jump power-up and to 2 otherwise.
                    if(Constants.isDeerGrounded || deer.getJumpCounter() > 0){
                        if(deer.getJumpCounter() == 0){
                            if(Constants.isJumpExtraPowerUpUsed){
                                deer.setJumpCounter(3);
                            } else {
                                deer.setJumpCounter(2);
                            }
                        }
                        Constants.isDeerGrounded = false;
                        deer.applyJump();
                        if(audioManager!= null && Constants.isSoundOn){
                            audioManager.jump.play();
                            // The running sound is paused when a jump starts.
                            audioManager.deerRun.pause();
                        }
                    }
                } else if(touchSprite.getUserData().toString().equalsIgnoreCase(SMASH)){
                    // A smash is ignored while one is already in progress.
                    if(!deer.isSmashing()){
                        if(audioManager!= null && Constants.isSoundOn){
                            audioManager.dash.play();
                            audioManager.deerRun.pause();
                        }
                        deer.applySmash();
                    }
                }
            }

        }
        return true;
    }

    public void clearScene() {
        // Music is paused only if background music is still playing, so a second call leaves the
        // tracks alone.
        if(audioManager!= null && Constants.isSoundOn){
            if(audioManager.bgMusic.isPlaying()){
                audioManager.bgMusic.pause();
                audioManager.deerRun.pause();
            }
        }
        // Detaching and clearing are posted to the update thread so they do not run while the
        // engine is iterating children and handlers mid-frame.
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

    public void loadGameOverScene() {
        Ashvamedha.advertisement.showAdvertisement();
        // The score is stored in Constants before clearing so the next scene can read it.
        Constants.gameSceneDistance = dist;
        clearScene();
        activity.getEngine().getCamera().setCenter(512, 300);
        activity.getEngine().getCamera().onUpdate(1000);
        activity.getEngine().getCamera().setHUD(null);
        activity.setScene(4);
    }

    public void saveStoneCounter() {
        // Writes the static stone count back to the DataManager; callers decide when.
        dataManager.setStoneCount(Constants.stoneCounter);
    }

    public GreenStone getFirstGreenStone(){
        // Null unless the auto-smash power-up was in use when a green stone was created.
        return firstGreenStone;
    }

    public boolean isAutoRunSelected() {
        return isAutoRunSelected;
    }

    public void setAutoRunSelected(boolean isAutoRunSelected) {
        this.isAutoRunSelected = isAutoRunSelected;
    }

    public void applyRingParticleEffect(float x, float y){
        // The system is attached to the deer, so the emitter circle of radius 15 centred at (10,
        // 40% of the deer height) is in the deer's local coordinates and follows it.
        CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(10, deer.getHeight()*0.4f, 15);

        // Emits 100 particles per second, with at most 100 alive at once.
        final SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter,
               100, 100, 100, textureManager.particlePointForRingITextureRegion,
                activity.getVertexBufferObjectManager());
        // Particles fly left at 200 to 300 pixels per second with a small vertical spread, live
        // 0.5 seconds, and over that time shrink from scale 1 to 0 and fade from alpha 1 to 0.2.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-300, -200, -15, 15));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.5f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 0.5f, 1, 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.5f, 1,0.2f));
        deer.attachChild(particleSystem);

        // Remove the effect once its particles have expired
        registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler arg0) {
                particleSystem.detachSelf();
                // The timer unregisters itself, so it fires only once.
                GameScene.this.unregisterUpdateHandler(arg0);
            }
        }));
    }
}
