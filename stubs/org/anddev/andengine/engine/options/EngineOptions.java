/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the options an engine is made with. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE }

    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final RatioResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();
    /**
     * Stored only: this stub's engine always makes sound and music managers; AndEngine's getters
     * throw unless these are set.
     */
    private boolean mNeedsMusic;
    private boolean mNeedsSound;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mResolutionPolicy = pResolutionPolicy;
        mCamera = pCamera;
    }

    public void setNeedsMusic(boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
    }

    public void setNeedsSound(boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
