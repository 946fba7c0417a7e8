/* Stand-in for AndEngine GLES1 (org.anddev.andengine): texture filtering choices (nothing is filtered). */
package org.anddev.andengine.opengl.texture;

public final class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
