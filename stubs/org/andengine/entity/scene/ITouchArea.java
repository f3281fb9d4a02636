/*
 * Stand-in for AndEngine's ITouchArea: what a scene asks of a registered touch area.
 */
package org.andengine.entity.scene;

public interface ITouchArea {

	boolean contains(float pX, float pY);

	float getX();

	float getY();
}
