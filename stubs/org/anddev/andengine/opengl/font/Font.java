/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a font that keeps what it was made from; no glyphs. */
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
    private final Texture mTexture;
    private final float mSize;
    private final boolean mAntiAlias;
    private final int mColor;

    Font(Texture pTexture, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mSize = pSize;
        mAntiAlias = pAntiAlias;
        mColor = pColor;
    }
}
