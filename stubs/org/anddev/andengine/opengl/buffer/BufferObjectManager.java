/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the one buffer manager; unloading frees nothing. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
    private static final BufferObjectManager ACTIVE_INSTANCE = new BufferObjectManager();

    private BufferObjectManager() {
    }

    public static BufferObjectManager getActiveInstance() {
        return ACTIVE_INSTANCE;
    }

    public void unloadBufferObject(BufferObject pBufferObject) {
    }
}
