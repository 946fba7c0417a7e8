/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a music track that keeps its state only; nothing is played. */
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }
}
