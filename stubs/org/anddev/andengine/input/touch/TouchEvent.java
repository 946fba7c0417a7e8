/* Stand-in for AndEngine GLES1 (org.anddev.andengine): the kind of a touch handed to a touch area. */
package org.anddev.andengine.input.touch;

public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;

    private final int mAction;

    public TouchEvent(int pAction) {
        mAction = pAction;
    }

    public int getAction() {
        return mAction;
    }
}
