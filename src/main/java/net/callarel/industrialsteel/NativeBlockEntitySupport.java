package net.callarel.industrialsteel;

import java.util.HashSet;

import net.callarel.industrialsteel.mixin.BlockEntityTypeAccessor;
import net.minecraft.class_2248;
import net.minecraft.class_2591;

/** Adds a block to the set of blocks a block entity type accepts. */
public final class NativeBlockEntitySupport {
    private NativeBlockEntitySupport() {
    }

    public static void add(class_2591<?> type, class_2248 block) {
        BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) type;
        HashSet<class_2248> blocks = new HashSet<>(accessor.ideas$getValidBlocks());
        blocks.add(block);
        accessor.ideas$setValidBlocks(blocks);
    }
}
