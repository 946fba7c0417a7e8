/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): the root of a screen. It offers each touch to
 * its registered touch areas under the point, the most recently registered first, hidden ones too,
 * until one takes it; with binding on, the moves and the up go to the area that took the down.
 */
package org.anddev.andengine.entity.scene;

import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingEnabled;
    private ITouchArea mBoundTouchArea;

    public Scene() {
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        if (!mTouchAreas.contains(pTouchArea)) {
            mTouchAreas.add(pTouchArea);
        }
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setTouchAreaBindingEnabled(boolean pEnabled) {
        mTouchAreaBindingEnabled = pEnabled;
    }

    /** The registered touch areas, in registration order (a copy). */
    public List<ITouchArea> getTouchAreas() {
        return Collections.unmodifiableList(new ArrayList<>(mTouchAreas));
    }

    /** A touch in camera coordinates; true if an area took it. */
    public boolean onSceneTouchEvent(int pAction, float pX, float pY) {
        TouchEvent event = new TouchEvent(pAction);
        ITouchArea bound = mBoundTouchArea;
        if (pAction != MotionEvent.ACTION_MOVE) {
            mBoundTouchArea = null;
        }
        if (bound != null && mTouchAreaBindingEnabled && pAction != TouchEvent.ACTION_DOWN) {
            return offer(bound, event, pX, pY);
        }
        List<ITouchArea> areas = new ArrayList<>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea area = areas.get(i);
            if (area.contains(pX, pY) && offer(area, event, pX, pY)) {
                if (mTouchAreaBindingEnabled && pAction == TouchEvent.ACTION_DOWN) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean offer(ITouchArea pArea, TouchEvent pEvent, float pX, float pY) {
        if (pArea instanceof IEntity) {
            pX -= ((IEntity) pArea).getX();
            pY -= ((IEntity) pArea).getY();
        }
        return pArea.onAreaTouched(pEvent, pX, pY);
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
