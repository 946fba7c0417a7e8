/* Stand-in for AndEngine GLES1 (org.anddev.andengine): moves its entity by its velocity on each update. */
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    // No setter: the game never sets a velocity.
    private float mVelocityX;
    private float mVelocityY;

    public PhysicsHandler(IEntity pEntity) {
        mEntity = pEntity;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mVelocityX != 0 || mVelocityY != 0) {
            mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        mVelocityX = 0;
        mVelocityY = 0;
    }
}
