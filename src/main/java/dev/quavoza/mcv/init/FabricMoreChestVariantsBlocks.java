/*
 * Registers, in the static initializer, a chest and a trapped chest block for each of the eleven
 * wood names, each with a block item under the same id. It collects the two kinds in two lists,
 * then registers two block entity types, each listing one list's blocks as its valid blocks. The
 * lists must be complete before the types are built, because toArray copies their contents at that
 * moment. The blocks read the type fields later through suppliers, so they can be built while
 * those fields are still unset. Calling oakChest first runs all of this.
 */
package dev.quavoza.mcv.init;

import dev.quavoza.mcv.block.FabricMoreChestBlock;
import dev.quavoza.mcv.block.FabricMoreTrappedChestBlock;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_7923;

/**
 * A chest and a trapped chest for each vanilla wood, their block items, and the two block entity types the chests
 * use. Everything is registered when the class is first used.
 */
public final class FabricMoreChestVariantsBlocks {
    /**
     * The order matters: the loop registers and lists blocks in this order, so index 0 of each
     * list is oak. Eleven names give 22 blocks and 22 items.
     */
    private static final String[] WOODS = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove",
            "cherry", "bamboo", "crimson", "warped"};
    /**
     * Holds the chest blocks in WOODS order; the oak chest sits at index 0.
     */
    private static final List<class_2248> CHESTS = new ArrayList<>();
    private static final List<class_2248> TRAPPED_CHESTS = new ArrayList<>();

    /**
     * Assigned once, after every chest is registered; the chest blocks' suppliers read it only
     * after that.
     */
    public static final class_2591<class_2595> MORE_CHEST_BLOCK_ENTITY;
    public static final class_2591<class_2595> MORE_TRAPPED_CHEST_BLOCK_ENTITY;

    static {
        for (String wood : WOODS) {
            // Ids are the wood name plus a suffix, for example "oak_chest" and
            // "oak_trapped_chest", so the two kinds never share an id.
            CHESTS.add(register(wood + "_chest", new FabricMoreChestBlock(class_3620.field_15996, wood)));
            TRAPPED_CHESTS.add(register(wood + "_trapped_chest", new FabricMoreTrappedChestBlock(class_3620.field_15996, wood)));
        }
        // The factory reads the field only when a block entity is created, which happens after
        // this assignment has finished.
        MORE_CHEST_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960("lolmcv", "more_chest"),
                FabricBlockEntityTypeBuilder.<class_2595>create((pos, state) -> new class_2595(FabricMoreChestVariantsBlocks.MORE_CHEST_BLOCK_ENTITY, pos, state) {},
                        CHESTS.toArray(class_2248[]::new)).build());
        // Same as above, but for the trapped chests, under "more_trapped_chest".
        MORE_TRAPPED_CHEST_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960("lolmcv", "more_trapped_chest"),
                FabricBlockEntityTypeBuilder.<class_2595>create((pos, state) -> new class_2595(FabricMoreChestVariantsBlocks.MORE_TRAPPED_CHEST_BLOCK_ENTITY, pos, state) {},
                        TRAPPED_CHESTS.toArray(class_2248[]::new)).build());
    }

    /**
     * Puts the block and its block item under one id in the two registries, and returns the block
     * so the caller can add it to a list in the same expression.
     */
    private static class_2248 register(String name, class_2248 block) {
        class_2960 id = new class_2960("lolmcv", name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /** The oak chest, the first one registered. */
    static class_2248 oakChest() {
        // Reordering WOODS would change which chest this returns.
        return CHESTS.get(0);
    }

    private FabricMoreChestVariantsBlocks() {
    }
}
