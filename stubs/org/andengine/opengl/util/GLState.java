/*
 * Stand-in for AndEngine's GLState. Nothing is drawn, so its switches do nothing.
 */
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
