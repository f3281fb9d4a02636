/*
 * Stand-in for AndEngine's RenderSurfaceView: a plain view that hands its touches to the engine.
 * Nothing is drawn.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pRendererListener) {
		setOnTouchListener(pEngine);
	}
}
