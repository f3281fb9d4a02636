/*
 * Stand-in for AndEngine's IUpdateHandler: told of every update with the elapsed seconds.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
