/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the values it is given; no particle is spawned. */
package org.anddev.andengine.entity.particle.initializer;

public class AlphaInitializer implements IParticleInitializer {
    private final float mAlpha;

    public AlphaInitializer(float pAlpha) {
        mAlpha = pAlpha;
    }
}
