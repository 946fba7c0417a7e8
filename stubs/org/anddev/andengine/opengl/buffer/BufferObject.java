/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a (texture) buffer handle; nothing is allocated. */
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
}
