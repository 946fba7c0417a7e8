/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a rectangular emitter that keeps its centre and size. */
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
    private float mCenterX;
    private float mCenterY;
    private final float mWidth;
    private final float mHeight;

    public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }
}
