/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a screen capture entity; it captures nothing. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.entity.Entity;

public class ScreenCapture extends Entity {
}
