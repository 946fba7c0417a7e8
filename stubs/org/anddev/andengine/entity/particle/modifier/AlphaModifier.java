/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the values it is given; no particle is spawned. */
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
    private final float mFromAlpha;
    private final float mToAlpha;
    private final float mFromTime;
    private final float mToTime;

    public AlphaModifier(float pFromAlpha, float pToAlpha, float pFromTime, float pToTime) {
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
