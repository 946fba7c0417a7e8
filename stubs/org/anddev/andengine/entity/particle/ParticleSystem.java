/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a particle system entity that keeps its parts; it spawns and draws nothing. */
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;

public class ParticleSystem extends Entity {
    private final RectangleParticleEmitter mEmitter;
    private final float mRateMinimum;
    private final float mRateMaximum;
    private final int mParticlesMaximum;
    private final TextureRegion mTextureRegion;
    private final ArrayList<IParticleInitializer> mInitializers = new ArrayList<>();
    private final ArrayList<IParticleModifier> mModifiers = new ArrayList<>();
    private int mSourceBlendFunction;
    private int mDestinationBlendFunction;

    public ParticleSystem(RectangleParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion) {
        mEmitter = pEmitter;
        mRateMinimum = pRateMinimum;
        mRateMaximum = pRateMaximum;
        mParticlesMaximum = pParticlesMaximum;
        mTextureRegion = pTextureRegion;
    }

    /**
     * Initializers and modifiers are only stored here; AndEngine applies each initializer to every
     * new particle and runs the modifiers on every update.
     */
    public void addParticleInitializer(IParticleInitializer pInitializer) {
        mInitializers.add(pInitializer);
    }

    public void addParticleModifier(IParticleModifier pModifier) {
        mModifiers.add(pModifier);
    }

    public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
        mSourceBlendFunction = pSourceBlendFunction;
        mDestinationBlendFunction = pDestinationBlendFunction;
    }
}
