/* Stand-in for AndEngine GLES1 (org.anddev.andengine): makes fonts from assets under the base path; the asset must exist. */
package org.anddev.andengine.opengl.font;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class FontFactory {
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(Texture pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        // The asset is only opened and closed; unlike AndEngine, no Typeface is read from it.
        try {
            pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        } catch (IOException e) {
            throw new UncheckedIOException("Missing font asset " + sAssetBasePath + pAssetPath, e);
        }
        return new Font(pTexture, pSize, pAntiAlias, pColor);
    }
}
