// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): a menu's slots, synced values and cursor stack,
// with the vanilla helpers for sizes, shift-click moves and comparator output.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_3913> properties = new ArrayList<>();
    private final class_3917<?> type;
    public final int field_7763;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType. */
    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return type;
    }

    /** checkSize. */
    protected static void method_17359(class_1263 inventory, int expectedSize) {
        int size = inventory.method_5439();
        if (size < expectedSize) throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + expectedSize);
    }

    /** checkDataCount. */
    protected static void method_17361(class_3913 data, int expectedCount) {
        int count = data.method_17389();
        if (count < expectedCount) throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + expectedCount);
    }

    /** canUse(context, player, block): the block is still there and the player within 8 blocks of its centre. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0, true);
    }

    /** calculateComparatorOutput: fullness of the inventory, 0 when empty, 1 to 15 otherwise. */
    public static int method_7618(class_1263 inventory) {
        if (inventory == null) return 0;
        int filled = 0;
        float fraction = 0.0F;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                fraction += (float) stack.method_7947() / (float) Math.min(inventory.method_5444(), stack.method_7914());
                filled++;
            }
        }
        fraction /= (float) inventory.method_5439();
        return (int) Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
    }

    /** addSlot. */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addProperties. */
    protected void method_17360(class_3913 data) { properties.add(data); }

    /** getSlot. */
    public class_1735 method_7611(int index) { return field_7761.get(index); }

    /** onButtonClick. */
    public boolean method_7604(class_1657 player, int id) { return false; }

    /** quickMove (shift-click). */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse. */
    public abstract boolean method_7597(class_1657 player);

    /** onClosed: the cursor stack goes back to the player. */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            if (!player.method_31548().method_7394(cursorStack)) player.method_7328(cursorStack, false);
            cursorStack = class_1799.field_8037;
        }
    }

    /** dropInventory: each stack of the inventory goes back to the player, or drops at their feet when it does not fit. */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) player.method_31548().method_7398(inventory.method_5441(i));
    }

    /** sendContentUpdates: the stand-in has no client to send changed slots to. */
    public void method_7623() {}

    /** getCursorStack. */
    public class_1799 method_34255() { return cursorStack; }

    /** setCursorStack. */
    public void method_34254(class_1799 stack) { this.cursorStack = stack; }

    /** insertItem: merges into matching stacks of the slot range, then fills the first empty slot that accepts it. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 existing = slot.method_7677();
                if (!existing.method_7960() && class_1799.method_31577(stack, existing)) {
                    int total = existing.method_7947() + stack.method_7947();
                    if (total <= stack.method_7914()) {
                        stack.method_7939(0);
                        existing.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (existing.method_7947() < stack.method_7914()) {
                        stack.method_7934(stack.method_7914() - existing.method_7947());
                        existing.method_7939(stack.method_7914());
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    slot.method_7668();
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }
}
