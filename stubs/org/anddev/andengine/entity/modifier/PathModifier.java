/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): moves its entity through the path's points
 * at a speed in path units (pixels) per second, telling its listener when the path and each
 * waypoint (segment) start and finish. Pause() and Resume() freeze and continue it; reset() rewinds.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier {
    private final float mSpeed;
    private final Path mPath;
    private final IPathModifierListener mListener;
    private int mWaypoint = -1;
    private float mDistanceInWaypoint;
    private boolean mFinished;
    private boolean mPaused;

    /**
     * Here pSpeed is path units per second, so the time to finish grows with the path length;
     * AndEngine's PathModifier takes a total duration in seconds as this first argument.
     */
    public PathModifier(float pSpeed, Path pPath, IPathModifierListener pListener) {
        mSpeed = pSpeed;
        mPath = pPath;
        mListener = pListener;
    }

    public void Pause() {
        mPaused = true;
    }

    public void Resume() {
        mPaused = false;
    }

    public void reset() {
        mWaypoint = -1;
        mDistanceInWaypoint = 0;
        mFinished = false;
    }

    /** Called by the entity it is registered on, once per update. */
    public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished || mPaused) {
            return;
        }
        int waypoints = mPath.mCount - 1;
        if (mWaypoint < 0) {
            mWaypoint = 0;
            mListener.onPathStarted(this, pEntity);
            if (waypoints > 0) {
                mListener.onPathWaypointStarted(this, pEntity, 0);
            }
        }
        mDistanceInWaypoint += mSpeed * pSecondsElapsed;
        while (mWaypoint < waypoints && mDistanceInWaypoint >= mPath.length(mWaypoint)) {
            mDistanceInWaypoint -= mPath.length(mWaypoint);
            pEntity.setPosition(mPath.mX[mWaypoint + 1], mPath.mY[mWaypoint + 1]);
            mListener.onPathWaypointFinished(this, pEntity, mWaypoint);
            mWaypoint++;
            if (mWaypoint < waypoints) {
                mListener.onPathWaypointStarted(this, pEntity, mWaypoint);
            }
        }
        if (mWaypoint >= waypoints) {
            pEntity.setPosition(mPath.mX[waypoints], mPath.mY[waypoints]);
            mFinished = true;
            mListener.onPathFinished(this, pEntity);
        } else {
            float t = mDistanceInWaypoint / mPath.length(mWaypoint);
            float x = mPath.mX[mWaypoint] + (mPath.mX[mWaypoint + 1] - mPath.mX[mWaypoint]) * t;
            float y = mPath.mY[mWaypoint] + (mPath.mY[mWaypoint + 1] - mPath.mY[mWaypoint]) * t;
            pEntity.setPosition(x, y);
        }
    }

    public static class Path {
        private final float[] mX;
        private final float[] mY;
        private int mCount;

        public Path(int pCount) {
            mX = new float[pCount];
            mY = new float[pCount];
        }

        public Path to(float pX, float pY) {
            mX[mCount] = pX;
            mY[mCount] = pY;
            mCount++;
            return this;
        }

        private float length(int pWaypoint) {
            return (float) Math.hypot(mX[pWaypoint + 1] - mX[pWaypoint], mY[pWaypoint + 1] - mY[pWaypoint]);
        }
    }

    public interface IPathModifierListener {
        void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

        void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
    }
}
