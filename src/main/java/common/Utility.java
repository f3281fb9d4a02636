/*
 * Loads one image, tiled image or font, each onto a texture atlas of its own placed at the atlas's
 * top-left corner, and loads that atlas before returning, so the caller can draw with the result
 * at once.
 */
package common;

import android.graphics.Typeface;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Loads one image or font on an atlas of its own. Image paths are read under the asset base path
 * that the caller has set.
 */
public class Utility {

	public static ITextureRegion loadTexture(int atlasWidth, int atlasHeight, String path, BaseGameActivity activity) {
		// The image goes at 0, 0, so the width and height given must be at least the image's own.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), atlasWidth, atlasHeight);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, path, 0, 0);
		atlas.load();
		return region;
	}

	public static ITiledTextureRegion loadTiledTexture(int atlasWidth, int atlasHeight, int columns, int rows, String path,
			BaseGameActivity activity) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), atlasWidth, atlasHeight);
		// The columns and rows cut the image into equal tiles, e.g. a 512 px wide strip in 4
		// columns gives 128 px frames.
		ITiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, path, 0, 0,
				columns, rows);
		atlas.load();
		return region;
	}

	public static Font loadFont(int size, int color, BaseGameActivity activity) {
		Font font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, color);
		font.load();
		return font;
	}
}
