/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): a shape showing one tile of a tiled region;
 * the current tile is kept in the region. Animations advance with the engine's updates (elapsed
 * seconds), looping or playing once and stopping on their last tile.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.util.Arrays;

public class AnimatedSprite extends Shape {
    private static final int LOOP_FOREVER = -1;

    private final TiledTextureRegion mTextureRegion;
    private long[] mFrameDurations;
    private int mFirstTile;
    private int mLastTile;
    private int mFrameTile;
    private int mLoopsLeft;
    private float mFrameMillis;
    private boolean mAnimationRunning;
    private boolean mAnimationPaused;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.getTileWidth(), pTextureRegion.getTileHeight());
        mTextureRegion = pTextureRegion;
    }

    public TiledTextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public int getCurrentTileIndex() {
        return mTextureRegion.getCurrentTileIndex();
    }

    public void setCurrentTileIndex(int pTileIndex) {
        mTextureRegion.setCurrentTileIndex(pTileIndex);
    }

    /** Loops over all tiles until stopAnimation(). */
    public void animate(long pFrameDurationEach) {
        animate(pFrameDurationEach, LOOP_FOREVER);
    }

    /** Shows all tiles, then repeats pLoopCount more times (-1: forever), stopping on the last tile. */
    public void animate(long pFrameDurationEach, int pLoopCount) {
        long[] durations = new long[mTextureRegion.getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        start(durations, 0, durations.length - 1, pLoopCount);
    }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        start(pFrameDurations.clone(), pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_FOREVER : 0);
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    /** Freezes a running animation; no effect on a sprite that is not animating. */
    public void PauseAnimation() {
        mAnimationPaused = mAnimationRunning;
    }

    public void ResumeAnimation() {
        mAnimationPaused = false;
    }

    private void start(long[] pFrameDurations, int pFirstTile, int pLastTile, int pLoopCount) {
        mFrameDurations = pFrameDurations;
        mFirstTile = pFirstTile;
        mLastTile = pLastTile;
        mFrameTile = pFirstTile;
        mLoopsLeft = pLoopCount;
        mFrameMillis = 0;
        mAnimationRunning = true;
        mAnimationPaused = false;
        mTextureRegion.setCurrentTileIndex(pFirstTile);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mAnimationRunning && !mAnimationPaused) {
            mFrameMillis += pSecondsElapsed * 1000;
            long duration;
            while (mAnimationRunning && mFrameMillis >= (duration = Math.max(1, mFrameDurations[mFrameTile - mFirstTile]))) {
                if (mFrameTile < mLastTile) {
                    mFrameMillis -= duration;
                    mFrameTile++;
                } else if (mLoopsLeft != 0) {
                    mFrameMillis -= duration;
                    mLoopsLeft = mLoopsLeft > 0 ? mLoopsLeft - 1 : mLoopsLeft;
                    mFrameTile = mFirstTile;
                } else {
                    mAnimationRunning = false;
                }
                mTextureRegion.setCurrentTileIndex(mFrameTile);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
