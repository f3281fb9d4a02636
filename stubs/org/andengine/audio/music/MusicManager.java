/*
 * Stand-in for AndEngine's MusicManager. Nothing is played, so it holds nothing.
 */
package org.andengine.audio.music;

public class MusicManager {
}
