/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): the common base of sprites and texts: size,
 * scale (about the centre), rotation and alpha, and a touch area hit-tested by position, size and scale.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {
    private float mWidth;
    private float mHeight;
    private float mScale = 1;
    private float mRotation;
    private float mAlpha = 1;

    protected Shape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getWidthScaled() {
        return mWidth * mScale;
    }

    public float getHeightScaled() {
        return mHeight * mScale;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    @Override
    public void reset() {
        super.reset();
        mScale = 1;
        mRotation = 0;
        mAlpha = 1;
    }

    /**
     * This adds the parents' positions but ignores rotation and any parent scale, unlike
     * AndEngine's Shape, which tests the point against its transformed corners. For width 100 at
     * scale 0.5, the box starts 25 in and is 50 wide.
     */
    @Override
    public boolean contains(float pX, float pY) {
        float left = getX();
        float top = getY();
        for (IEntity parent = getParent(); parent != null; parent = parent.getParent()) {
            left += parent.getX();
            top += parent.getY();
        }
        left += (mWidth - getWidthScaled()) / 2;
        top += (mHeight - getHeightScaled()) / 2;
        return pX >= left && pX < left + getWidthScaled() && pY >= top && pY < top + getHeightScaled();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
