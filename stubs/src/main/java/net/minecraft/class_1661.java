// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots, 4 armour slots, 1 off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public class_1799 method_7391() { return field_7547.get(field_7545); }

    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }

    private List<class_2371<class_1799>> parts() { return List.of(field_7547, field_7548, field_7544); }

    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> part : parts()) {
            if (slot < part.size()) return part.get(slot);
            slot -= part.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> part : parts()) {
            if (slot < part.size()) {
                part.set(slot, stack);
                return;
            }
            slot -= part.size();
        }
    }

    /** contains: some slot holds a stack of the same item and NBT. */
    public boolean method_7379(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 slot = method_5438(i);
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && java.util.Objects.equals(slot.method_7969(), stack.method_7969())) return true;
        }
        return false;
    }

    /** offerOrDrop: into the inventory, and what does not fit is dropped by the player. */
    public void method_7398(class_1799 stack) {
        if (!method_7394(stack) && !stack.method_7960()) field_7546.method_7328(stack, false);
    }

    /** updateItems: each stack hears its inventory tick; "selected" is the game's test of the slot index against the hotbar slot. */
    public void method_7381() {
        for (class_2371<class_1799> list : java.util.List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) stack.method_7909().method_7888(stack, field_7546.method_37908(), field_7546, i, field_7545 == i);
            }
        }
    }

    /** Merges into matching stacks, then fills empty main slots; true when the whole stack went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909()
                    && java.util.Objects.equals(slot.method_7969(), stack.method_7969())) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }
}
