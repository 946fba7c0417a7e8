/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's music manager, handed to MusicFactory. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
