/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a text kept cut to its maximum length; nothing is drawn (no glyph size: width 0). */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Shape {
    private final Font mFont;
    private final int mMaxLength;
    private String mText;

    public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mMaxLength = pMaxLength;
        setText(pText);
    }

    public void setText(String pText) {
        mText = pText.length() > mMaxLength ? pText.substring(0, mMaxLength) : pText;
    }
}
