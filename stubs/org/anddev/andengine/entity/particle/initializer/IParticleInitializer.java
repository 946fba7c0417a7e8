/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a particle initializer (the system only keeps them). */
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
