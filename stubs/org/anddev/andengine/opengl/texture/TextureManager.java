/* Stand-in for AndEngine GLES1 (org.anddev.andengine): queues textures; the engine loads all queued ones together at the start of a frame. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
    private final ArrayList<Texture> mQueued = new ArrayList<>();

    public void loadTexture(Texture pTexture) {
        if (!pTexture.isLoadedToHardware() && !mQueued.contains(pTexture)) {
            mQueued.add(pTexture);
        }
    }

    public void unloadTexture(Texture pTexture) {
        mQueued.remove(pTexture);
        pTexture.setLoadedToHardware(false);
    }

    /** Called by the engine once per frame. */
    public void loadQueuedTextures() {
        for (Texture texture : mQueued) {
            texture.setLoadedToHardware(true);
        }
        mQueued.clear();
    }
}
