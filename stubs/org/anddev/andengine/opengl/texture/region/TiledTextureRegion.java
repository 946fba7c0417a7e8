/* Stand-in for AndEngine GLES1 (org.anddev.andengine): an image split into columns x rows tiles (row-major), holding the current tile. */
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends BaseTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private int mCurrentTileIndex;

    public TiledTextureRegion(String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
        super(pAssetPath, pWidth, pHeight);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public float getTileWidth() {
        return (float) getWidth() / mTileColumns;
    }

    public float getTileHeight() {
        return (float) getHeight() / mTileRows;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }

    /** A copy with its own current tile. */
    public TiledTextureRegion deepCopy() {
        TiledTextureRegion copy = new TiledTextureRegion(getAssetPath(), getWidth(), getHeight(), mTileColumns, mTileRows);
        copy.mCurrentTileIndex = mCurrentTileIndex;
        return copy;
    }
}
