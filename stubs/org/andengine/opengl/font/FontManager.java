/*
 * Stand-in for AndEngine's FontManager. Nothing is drawn, so it holds nothing.
 */
package org.andengine.opengl.font;

public class FontManager {
}
