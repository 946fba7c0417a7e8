/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a shape showing a texture region, sized like it until setSize. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
    private final TextureRegion mTextureRegion;

    public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
        mTextureRegion = pTextureRegion;
    }

    public TextureRegion getTextureRegion() {
        return mTextureRegion;
    }
}
