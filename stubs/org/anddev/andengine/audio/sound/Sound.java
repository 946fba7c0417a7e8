/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a sound effect; nothing is played. */
package org.anddev.andengine.audio.sound;

public class Sound {
    Sound() {
    }

    public void play() {
    }
}
