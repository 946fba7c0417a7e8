/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a whole-image region. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.buffer.BufferObject;

public class TextureRegion extends BaseTextureRegion {
    /**
     * Holds no texture coordinates, unlike AndEngine's region buffer.
     */
    private final BufferObject mTextureBuffer = new BufferObject();

    public TextureRegion(String pAssetPath, int pWidth, int pHeight) {
        super(pAssetPath, pWidth, pHeight);
    }

    public BufferObject getTextureBuffer() {
        return mTextureBuffer;
    }
}
