/*
 * Stand-in for AndEngine's IParticleModifier: what would change a particle over its life.
 */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
