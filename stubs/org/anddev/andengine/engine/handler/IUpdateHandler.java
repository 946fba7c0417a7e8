/* Stand-in for AndEngine GLES1 (org.anddev.andengine): something updated once per frame. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
