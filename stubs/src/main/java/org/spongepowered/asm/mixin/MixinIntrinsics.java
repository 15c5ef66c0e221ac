// Stand-in for newer Mixin's org.spongepowered.asm.mixin.MixinIntrinsics, which no served Mixin has. Only has to
// compile and link: the agent's enum-mixin step replaces each call with the new constant's ordinal.
package org.spongepowered.asm.mixin;

public final class MixinIntrinsics {
    private MixinIntrinsics() {
    }

    /** The ordinal of the enum constant being built; never really called. */
    public static int currentEnumOrdinal() {
        throw new UnsupportedOperationException("currentEnumOrdinal() ran outside an applied enum mixin");
    }
}
