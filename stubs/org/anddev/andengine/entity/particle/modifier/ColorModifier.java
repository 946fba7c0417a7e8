/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the values it is given; no particle is spawned. */
package org.anddev.andengine.entity.particle.modifier;

/**
 * Unlike AndEngine's ColorModifier, which shifts each particle's colour from the "from" to the
 * "to" values between the two times, this stub only stores them.
 */
public class ColorModifier implements IParticleModifier {
    private final float mFromRed;
    private final float mToRed;
    private final float mFromGreen;
    private final float mToGreen;
    private final float mFromBlue;
    private final float mToBlue;
    private final float mFromTime;
    private final float mToTime;

    public ColorModifier(float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue, float pFromTime, float pToTime) {
        mFromRed = pFromRed;
        mToRed = pToRed;
        mFromGreen = pFromGreen;
        mToGreen = pToGreen;
        mFromBlue = pFromBlue;
        mToBlue = pToBlue;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
