// Stand-in for Fabric API's WoodTypeBuilder: a wood type made from another one's sounds with some changed.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4719;
import net.minecraft.class_8177;

/**
 * This builder can only be made by copyOf. Fabric API's builder also has a public constructor with
 * default sounds and a build that does not register the type.
 */
public final class WoodTypeBuilder {
    private class_2498 soundGroup, hangingSignSoundGroup;
    private class_3414 fenceGateClose, fenceGateOpen;

    private WoodTypeBuilder() {}

    public static WoodTypeBuilder copyOf(class_4719 type) {
        WoodTypeBuilder builder = new WoodTypeBuilder();
        builder.soundGroup = type.comp_1301();
        builder.hangingSignSoundGroup = type.comp_1302();
        builder.fenceGateClose = type.comp_1303();
        builder.fenceGateOpen = type.comp_1304();
        return builder;
    }

    public WoodTypeBuilder soundGroup(class_2498 group) { this.soundGroup = group; return this; }

    public WoodTypeBuilder hangingSignSoundGroup(class_2498 group) { this.hangingSignSoundGroup = group; return this; }

    public WoodTypeBuilder fenceGateCloseSound(class_3414 sound) { this.fenceGateClose = sound; return this; }

    public WoodTypeBuilder fenceGateOpenSound(class_3414 sound) { this.fenceGateOpen = sound; return this; }

    /** Builds the type named by the id, with the given block set. */
    public class_4719 register(class_2960 id, class_8177 setType) {
        return new class_4719(id.toString(), setType, soundGroup, hangingSignSoundGroup, fenceGateClose, fenceGateOpen);
    }
}
