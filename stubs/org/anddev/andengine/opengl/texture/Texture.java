/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a texture, loaded to "hardware" by its engine's texture manager. */
package org.anddev.andengine.opengl.texture;

public abstract class Texture {
    private boolean mLoadedToHardware;

    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }

    void setLoadedToHardware(boolean pLoadedToHardware) {
        mLoadedToHardware = pLoadedToHardware;
    }
}
