/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a particle modifier (the system only keeps them). */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
