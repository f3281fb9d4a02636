/*
 * Stand-in for AndEngine's TextureManager. Nothing is drawn, so no texture is uploaded.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
