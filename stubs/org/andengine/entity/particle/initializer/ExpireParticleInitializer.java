/*
 * Stand-in for AndEngine's ExpireParticleInitializer: keeps a particle's lifetime in seconds.
 */
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mLifeTime;

	public ExpireParticleInitializer(final float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
