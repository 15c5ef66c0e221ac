// Stand-in for Minecraft's BlockPlacementDispenserBehavior (intermediary class_2970): places a block item's block in
// front of the dispenser.
package net.minecraft;

public class class_2970 implements class_2357 {
    @Override public class_1799 dispense(class_2342 pointer, class_1799 stack) {
        if (stack.method_7909() instanceof class_1747 item) {
            class_2350 facing = pointer.comp_1969().method_11654(class_2315.field_10918);
            class_2338 target = pointer.comp_1968().method_10093(facing);
            item.method_7712(new class_2968(pointer.comp_1967(), target, facing, stack, facing.method_10153()));
        }
        return stack;
    }
}
