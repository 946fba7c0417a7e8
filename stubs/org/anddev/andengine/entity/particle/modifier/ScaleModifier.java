/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the values it is given; no particle is spawned. */
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {
    private final float mFromScale;
    private final float mToScale;
    private final float mFromTime;
    private final float mToTime;

    public ScaleModifier(float pFromScale, float pToScale, float pFromTime, float pToTime) {
        mFromScale = pFromScale;
        mToScale = pToScale;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
