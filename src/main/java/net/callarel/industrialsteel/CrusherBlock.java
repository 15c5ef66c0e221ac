/*
 * Block side of the crusher: it creates the block entity, gives it a server-only ticker, opens its
 * menu on use and reports its comparator signal. When the block is removed, it returns any batch
 * still in progress before scattering the inventory.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public final class CrusherBlock extends class_2248 implements class_2343 {
    public CrusherBlock(class_4970.class_2251 properties) {
        super(properties.method_22488());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CrusherBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Ticks only on the server and only for the crusher's own block entity type; the client
        // gets no ticker.
        if (!level.method_8608() && type == IndustrialSteelMod.CRUSHER_BLOCK_ENTITY) {
            return (tickLevel, tickPos, tickState, tickEntity) -> CrusherBlockEntity.serverTick(tickLevel, tickPos, tickState, (CrusherBlockEntity) tickEntity);
        }
        return null;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The menu opens only on the server, yet the same result is returned on both sides.
        if (!level.method_8608() && level.method_8321(pos) instanceof CrusherBlockEntity crusher) {
            player.method_17355(crusher);
        }
        return class_1269.field_5812;
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 replacement, boolean movedByPiston) {
        // Skipped when the block stays the same and only its state changes, so the inventory and
        // the running batch survive state updates.
        if (!state.method_27852(replacement.method_26204())) {
            if (level.method_8321(pos) instanceof CrusherBlockEntity crusher) {
                // Turned back into a stack first, because queued items exist only as counters and
                // would not be scattered with the inventory.
                crusher.dropPendingInput(pos);
                class_1264.method_5451(level, pos, crusher);
                level.method_8455(pos, this);
            }
            super.method_9536(state, level, pos, replacement, movedByPiston);
        }
    }

    @Override
    public int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        return level.method_8321(pos) instanceof CrusherBlockEntity crusher ? crusher.comparatorOutput() : 0;
    }
}
