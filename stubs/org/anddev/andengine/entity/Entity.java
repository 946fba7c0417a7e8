/*
 * Stand-in for AndEngine GLES1 (org.anddev.andengine): position, visibility, parent and children,
 * update handlers and entity modifiers. Each update runs the handlers, then the modifiers, then the
 * children in attach order, each over a copy so that they may change the lists meanwhile.
 */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.PathModifier;

import java.util.ArrayList;

public class Entity implements IEntity, IUpdateHandler {
    private final float mInitialX;
    private final float mInitialY;
    private float mX;
    private float mY;
    private boolean mVisible = true;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<PathModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
        this(0, 0);
    }

    protected Entity(float pX, float pY) {
        mInitialX = mX = pX;
        mInitialY = mY = pY;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setPosition(IEntity pOtherEntity) {
        mX = pOtherEntity.getX();
        mY = pOtherEntity.getY();
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public boolean hasParent() {
        return mParent != null;
    }

    @Override
    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    @Override
    public void attachChild(IEntity pEntity) {
        // The cast means only this stub's Entity can be attached, whereas AndEngine accepts any
        // IEntity.
        Entity child = (Entity) pEntity;
        if (child.mParent != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        child.mParent = this;
        mChildren.add(child);
    }

    @Override
    public void detachChildren() {
        for (Entity child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    @Override
    public IEntity getChild(int pIndex) {
        return mChildren.get(pIndex);
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void registerEntityModifier(PathModifier pModifier) {
        mEntityModifiers.add(pModifier);
    }

    public boolean unregisterEntityModifier(PathModifier pModifier) {
        return mEntityModifiers.remove(pModifier);
    }

    /** Puts the entity back where it was constructed. */
    @Override
    public void reset() {
        // AndEngine's reset also resets rotation, scale, colour and the entity's modifiers,
        // handlers and children; this stub restores only position and visibility.
        mX = mInitialX;
        mY = mInitialY;
        mVisible = true;
    }

    /** An entity registered as an update handler runs its managed update. */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (PathModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            if (child.mParent == this) {
                child.onManagedUpdate(pSecondsElapsed);
            }
        }
    }
}
