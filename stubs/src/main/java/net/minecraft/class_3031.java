// Stand-in for Minecraft's Feature (intermediary class_3031): places itself in a level from a context, with a config
// its codec reads from data.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC extends class_3037> {
    private final Codec<FC> configCodec;

    public class_3031(Codec<FC> configCodec) { this.configCodec = configCodec; }

    /** The codec reading this feature's config (the game wraps it in a configured-feature codec). */
    public Codec<FC> configCodec() { return configCodec; }

    /** generate. */
    public abstract boolean method_13151(class_5821<FC> context);
}
