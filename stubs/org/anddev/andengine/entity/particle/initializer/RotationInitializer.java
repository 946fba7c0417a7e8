/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the values it is given; no particle is spawned. */
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
    private final float mMinRotation;
    private final float mMaxRotation;

    public RotationInitializer(float pMinRotation, float pMaxRotation) {
        mMinRotation = pMinRotation;
        mMaxRotation = pMaxRotation;
    }
}
