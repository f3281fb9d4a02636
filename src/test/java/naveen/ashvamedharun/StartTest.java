/*
 * Builds the activity directly with Robolectric instead of through startToMenu, so the loading
 * scene (id 0) is seen. It must still be up after 1.5 s and must have given way to the menu (id 1)
 * after 2.5 s, by which time the activity's textureManager holds the deer, menu and font
 * resources.
 */
package naveen.ashvamedharun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import manager.TextureManager;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.Robolectric;

import scene.MenuScene;

/**
 * The game's start, as the README runs it: the loading scene, then the menu.
 */
public class StartTest extends GameTestBase {

	@Test
	public void loadingSceneGivesWayToTheMenuAfterTwoSeconds() {
		activity = Robolectric.buildActivity(Ashvamedha.class).setup().get();
		Scene loading = scene();
		assertEquals(0, loading.getUserData());

		run(1.5);
		assertEquals(loading, scene());

		run(1);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, scene().getUserData());
		TextureManager textures = field(activity, "textureManager");
		assertEquals(225, textures.deerITiledTextureRegion.getWidth(), 0);
		assertNotNull(textures.menuBgRegion);
		assertNotNull(textures.finalScoreFont);
	}
}
