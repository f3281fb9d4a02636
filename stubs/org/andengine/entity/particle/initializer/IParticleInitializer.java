/*
 * Stand-in for AndEngine's IParticleInitializer: what a particle would be given when it starts.
 */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
