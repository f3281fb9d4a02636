/*
 * Stand-in for AndEngine's IBackground: what a scene holds as its background. Nothing is drawn.
 */
package org.andengine.entity.scene.background;

public interface IBackground {
}
