/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a node of the scene tree. */
package org.anddev.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    boolean isVisible();

    void setVisible(boolean pVisible);

    IEntity getParent();

    boolean hasParent();

    boolean detachSelf();

    void attachChild(IEntity pEntity);

    void detachChildren();

    IEntity getChild(int pIndex);

    int getChildCount();
}
