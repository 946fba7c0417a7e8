/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the ratio it is given. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float mWidth;
    private final float mHeight;

    public RatioResolutionPolicy(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
