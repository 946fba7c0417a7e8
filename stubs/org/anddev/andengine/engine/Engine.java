/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): one engine per activity. Its frame loop runs on
 * the main looper about 60 times a second, timed by SystemClock: queued textures load, then the
 * engine's update handlers run, then the current scene updates. Touches reach the current scene.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import java.util.ArrayList;

public class Engine {
    private static final double FRAME_MILLIS = 1000.0 / 60;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::onFrame;
    private Scene mScene;
    private boolean mRunning;
    private long mLastFrameTime;
    private double mNextFrameTime;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /** Starts (or resumes) the frame loop; the time while stopped does not count. */
    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastFrameTime = SystemClock.uptimeMillis();
            mNextFrameTime = mLastFrameTime;
            mHandler.postAtTime(mFrame, mLastFrameTime);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /** Maps view pixels to camera coordinates and hands the touch to the current scene. */
    public void onTouch(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
        int action = pEvent.getActionMasked();
        if (mScene == null || action > MotionEvent.ACTION_CANCEL) {
            return;
        }
        float x = pViewWidth > 0 ? pEvent.getX() * mCamera.getWidth() / pViewWidth : pEvent.getX();
        float y = pViewHeight > 0 ? pEvent.getY() * mCamera.getHeight() / pViewHeight : pEvent.getY();
        mScene.onSceneTouchEvent(action, x, y);
    }

    private void onFrame() {
        long now = SystemClock.uptimeMillis();
        // AndEngine's plain Engine runs its update loop as fast as it can, but this stub paces
        // frames 1000/60 ms apart, and after a stall it restarts the schedule from now instead of
        // running catch-up frames.
        mNextFrameTime = Math.max(mNextFrameTime + FRAME_MILLIS, now);
        mHandler.postAtTime(mFrame, (long) mNextFrameTime);
        float secondsElapsed = (now - mLastFrameTime) / 1000f;
        mLastFrameTime = now;
        // AndEngine loads queued textures on the GL thread while drawing; here they load at the
        // start of each update frame.
        mTextureManager.loadQueuedTextures();
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
    }
}
