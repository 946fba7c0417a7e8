/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps the fonts it is asked to load. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
    private final ArrayList<Font> mFonts = new ArrayList<>();

    public void loadFont(Font pFont) {
        mFonts.add(pFont);
    }
}
