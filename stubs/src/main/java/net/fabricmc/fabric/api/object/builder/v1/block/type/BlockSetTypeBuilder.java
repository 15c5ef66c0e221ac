// Stand-in for Fabric API's BlockSetTypeBuilder: a block set type made from another one's values with some changed.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_8177;

/**
 * This builder can only start from copyOf, so each value begins as the copied type's. Fabric API's
 * builder can also be made new with default values, has a setter for openableByHand, and has a
 * build that makes the type without registering it.
 */
public final class BlockSetTypeBuilder {
    /**
     * Only copyOf sets this field, since this builder has no openableByHand setter, unlike Fabric
     * API's.
     */
    private boolean openableByHand;
    private class_2498 soundGroup;
    private class_3414 doorClose, doorOpen, trapdoorClose, trapdoorOpen, plateOff, plateOn, buttonOff, buttonOn;

    private BlockSetTypeBuilder() {}

    public static BlockSetTypeBuilder copyOf(class_8177 type) {
        BlockSetTypeBuilder builder = new BlockSetTypeBuilder();
        builder.openableByHand = type.comp_1289();
        builder.soundGroup = type.comp_1290();
        builder.doorClose = type.comp_1291();
        builder.doorOpen = type.comp_1292();
        builder.trapdoorClose = type.comp_1293();
        builder.trapdoorOpen = type.comp_1294();
        builder.plateOff = type.comp_1295();
        builder.plateOn = type.comp_1296();
        builder.buttonOff = type.comp_1297();
        builder.buttonOn = type.comp_1298();
        return builder;
    }

    public BlockSetTypeBuilder soundGroup(class_2498 group) { this.soundGroup = group; return this; }

    public BlockSetTypeBuilder doorCloseSound(class_3414 sound) { this.doorClose = sound; return this; }

    public BlockSetTypeBuilder doorOpenSound(class_3414 sound) { this.doorOpen = sound; return this; }

    public BlockSetTypeBuilder trapdoorCloseSound(class_3414 sound) { this.trapdoorClose = sound; return this; }

    public BlockSetTypeBuilder trapdoorOpenSound(class_3414 sound) { this.trapdoorOpen = sound; return this; }

    public BlockSetTypeBuilder pressurePlateClickOffSound(class_3414 sound) { this.plateOff = sound; return this; }

    public BlockSetTypeBuilder pressurePlateClickOnSound(class_3414 sound) { this.plateOn = sound; return this; }

    public BlockSetTypeBuilder buttonClickOffSound(class_3414 sound) { this.buttonOff = sound; return this; }

    public BlockSetTypeBuilder buttonClickOnSound(class_3414 sound) { this.buttonOn = sound; return this; }

    /** Builds the type named by the id. */
    public class_8177 register(class_2960 id) {
        return new class_8177(id.toString(), openableByHand, soundGroup, doorClose, doorOpen, trapdoorClose, trapdoorOpen,
                plateOff, plateOn, buttonOff, buttonOn);
    }
}
