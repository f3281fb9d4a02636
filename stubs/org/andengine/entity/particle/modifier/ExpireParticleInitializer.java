/*
 * Stand-in for AndEngine's ExpireParticleInitializer, in the package the game imports it from:
 * keeps a particle's lifetime in seconds.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mLifeTime;

	public ExpireParticleInitializer(final float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
