/*
 * Stand-in for AndEngine's SoundManager. Nothing is played, so it holds nothing.
 */
package org.andengine.audio.sound;

public class SoundManager {
}
