/*
 * Stand-in for AndEngine's ITextureRegion: a region's size, and a copy of it.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
