/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a region with the pixel size of the asset it was made from. */
package org.anddev.andengine.opengl.texture.region;

public abstract class BaseTextureRegion {
    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;

    protected BaseTextureRegion(String pAssetPath, int pWidth, int pHeight) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** The asset path as given to the factory, without the base path. */
    public String getAssetPath() {
        return mAssetPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
