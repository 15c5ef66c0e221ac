/*
 * Plain per-frame holder for the animation inputs that the model copies from the entity before
 * posing.
 */
package net.callarel.industrialsteel;

public final class SomnaraCreatureRenderState {
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public float ageInTicks;
    public float yRot;
    public float xRot;
    public SomnaraCreature.Kind kind = SomnaraCreature.Kind.HALO_HARE;
}
