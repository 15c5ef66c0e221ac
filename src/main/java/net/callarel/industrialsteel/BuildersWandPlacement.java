/*
 * Static helpers for BuildersWandItem: isAccessible and canPlace decide whether a position may
 * receive the copied block, and findSupply picks the stack a placement uses up.
 */
package net.callarel.industrialsteel;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1263;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4538;

final class BuildersWandPlacement {
    private BuildersWandPlacement() {}

    /**
     * A position is refused if it passes method_31606, falls outside method_8621's bounds, or
     * fails method_22340. Each of its six neighbours must pass either method_31606 or
     * method_22340; a neighbour failing both refuses the position.
     */
    static boolean isAccessible(class_4538 world, class_2338 pos) {
        if (world.method_31606(pos) || !world.method_8621().method_11952(pos) || !world.method_22340(pos)) return false;
        for (class_2350 side : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(side);
            if (!world.method_31606(neighbor) && !world.method_22340(neighbor)) return false;
        }
        return true;
    }

    /**
     * Permissions are checked lazily and only after isAccessible passes. Then the current state
     * must pass method_45474, the source must pass method_26184 at pos, and method_8628 must
     * accept the source with the given context.
     */
    static boolean canPlace(class_4538 world, class_2680 source, class_2338 pos, class_3726 context, BooleanSupplier permissions) {
        if (!isAccessible(world, pos) || !permissions.getAsBoolean()) return false;
        class_2680 state = world.method_8320(pos);
        return state.method_45474() && source.method_26184(world, pos) && world.method_8628(source, pos, context);
    }

    /**
     * The offhand is preferred over the inventory. Slots are scanned from 0 upward and limited to
     * the first 36, even if the inventory reports more. When nothing matches,
     * class_1799.field_8037 is returned, and the caller treats that as empty.
     */
    static class_1799 findSupply(class_1263 inventory, class_1799 offhand, class_2248 block) {
        if (matches(offhand, block)) return offhand;
        for (int slot = 0; slot < Math.min(36, inventory.method_5439()); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (matches(stack, block)) return stack;
        }
        return class_1799.field_8037;
    }

    /**
     * A stack matches only if it is non-empty and its item is a class_1747 whose method_7711 is
     * exactly the given block.
     */
    private static boolean matches(class_1799 stack, class_2248 block) {
        return !stack.method_7960() && stack.method_7909() instanceof class_1747 item && item.method_7711() == block;
    }
}
