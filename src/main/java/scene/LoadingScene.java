/*
 * Shows a full-screen loading image, then after two seconds loads the game, menu and game-over
 * textures through the TextureManager and switches the activity to scene 1.
 */
package scene;

import manager.TextureManager;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends Scene{

    public LoadingScene(final TextureManager textureManager,
                        final Ashvamedha activity){

        setUserData(0);
        setBackground(new SpriteBackground(new Sprite(0, 0, 1024, 600, textureManager.loadingBgRegion.deepCopy(),
                activity.getVertexBufferObjectManager()){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                // Dithering is enabled before this sprite draws, which softens colour banding in
                // the background image.
                pGLState.enableDither();
                super.preDraw(pGLState, pCamera);
            }
        }));

        registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // These loads run on the update thread once the image has been shown for 2
                // seconds; setScene comes after them so the next scene finds its textures loaded.
                textureManager.loadGameTexture();
                textureManager.loadMenuTexture();
                textureManager.loadGameOverTexture();

                activity.setScene(1);

                // The timer unregisters itself, so the loading runs only once.
                LoadingScene.this.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

}
