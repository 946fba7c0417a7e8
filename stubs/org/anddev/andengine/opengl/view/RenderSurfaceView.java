/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the render view from the layout; draws nothing, hands touches to the engine. */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext, AttributeSet pAttributes) {
        super(pContext, pAttributes);
    }

    public void setEngine(Engine pEngine) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        if (mEngine != null) {
            mEngine.onTouch(pEvent, getWidth(), getHeight());
        }
        return true;
    }
}
