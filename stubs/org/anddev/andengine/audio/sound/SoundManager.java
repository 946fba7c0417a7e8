/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's sound manager, handed to SoundFactory. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
