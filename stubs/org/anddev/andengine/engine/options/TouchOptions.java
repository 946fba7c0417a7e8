/* Stand-in for AndEngine GLES1 (org.anddev.andengine): touch options (touches always run on the main thread here). */
package org.anddev.andengine.engine.options;

public class TouchOptions {
    private boolean mRunOnUpdateThread;

    TouchOptions() {
    }

    public void setRunOnUpdateThread(boolean pRunOnUpdateThread) {
        mRunOnUpdateThread = pRunOnUpdateThread;
    }
}
