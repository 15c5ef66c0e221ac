/*
 * Holds the crusher's two slots and its batch state. Starting a batch takes the whole input stack
 * at once and keeps it as a count, plus the item it came from and the item it yields. Each server
 * tick then advances progress, and every CRUSH_TIME ticks one result item goes to the output slot,
 * until the count reaches zero and clearBatch resets everything. A redstone signal or the menu
 * button starts a batch. The counters reach the menu through data and persist through the NBT
 * methods. Hoppers insert from every side except the bottom and extract from the bottom.
 */
package net.callarel.industrialsteel;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3913;
import net.minecraft.class_7923;

public final class CrusherBlockEntity extends class_2624 implements ExtendedScreenHandlerFactory, class_1278 {
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    public static final int CRUSH_TIME = 60;

    private static final int[] INPUT_SLOTS = {INPUT_SLOT};
    private static final int[] OUTPUT_SLOTS = {OUTPUT_SLOT};

    private class_2371<class_1799> items = class_2371.method_10213(2, class_1799.field_8037);
    /**
     * Counts ticks across the whole batch, not per item; an item completes each time the count
     * reaches a multiple of CRUSH_TIME.
     */
    private int progress;
    private int batchTotal;
    private int batchRemaining;
    /**
     * Kept only so the remaining count can be handed back as this item if the block is broken
     * mid-batch.
     */
    private class_1792 queuedInput;
    private class_1792 queuedResult;
    // Synced to the menu: 0 = progress ticks, 1 = total ticks for the batch, 2 = items remaining
    private final class_3913 data = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> progress;
                // Total ticks for the batch, with a floor of CRUSH_TIME so it is never zero when
                // idle; a batch of 5 gives 300.
                case 1 -> Math.max(CRUSH_TIME, batchTotal * CRUSH_TIME);
                case 2 -> batchRemaining;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Only progress can be written back; writes to the other indexes are ignored.
            if (index == 0) {
                progress = value;
            }
        }

        @Override
        public int method_17389() {
            return 3;
        }
    };

    public CrusherBlockEntity(class_2338 pos, class_2680 state) {
        super(IndustrialSteelMod.CRUSHER_BLOCK_ENTITY, pos, state);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, CrusherBlockEntity crusher) {
        if (crusher.batchRemaining > 0 && crusher.queuedResult != null) {
            // Stalls without advancing while the output slot cannot take one more result, so
            // nothing is lost when the output fills up.
            if (!crusher.canAccept(crusher.queuedResult, 1)) {
                return;
            }

            crusher.progress++;
            // A small particle burst every 10 ticks, six times per item.
            if (level instanceof class_3218 serverLevel && crusher.progress % 10 == 0) {
                serverLevel.method_14199(class_2398.field_11251, pos.method_10263() + 0.5, pos.method_10264() + 0.82, pos.method_10260() + 0.5, 1, 0.18, 0.04, 0.18, 0.01);
            }
            if (crusher.progress % CRUSH_TIME == 0) {
                crusher.finishOne();
            }
            crusher.method_5431();
            return;
        }

        // While the signal holds, this retries on every idle tick. A steady signal therefore
        // starts the next batch as soon as one ends and the input slot holds something crushable.
        if (level.method_49803(pos)) {
            crusher.startCrushing();
        }
    }

    public boolean startCrushing() {
        class_1799 input = method_5438(INPUT_SLOT);
        class_1792 result = resultFor(input);
        int amount = input.method_7947();

        // Refuses while a batch runs, for input with no crushing result, for an empty slot, or
        // when the whole stack would not fit in the output at once. For example, 20 input onto 50
        // of the result with a stack limit of 64 needs 70 and is refused.
        if (batchRemaining != 0 || result == null || amount <= 0 || !canAccept(result, amount)) {
            return false;
        }

        // Only the item type is stored, so a later refund is a plain stack of that item.
        queuedInput = input.method_7909();
        queuedResult = result;
        batchTotal = amount;
        batchRemaining = amount;
        progress = 0;
        // The input slot is emptied at once; from here the items exist only as batchRemaining.
        method_5447(INPUT_SLOT, class_1799.field_8037);
        method_5431();
        if (field_11863 != null) {
            // Comparators are updated because comparatorOutput now switches to batch progress.
            field_11863.method_8455(field_11867, method_11010().method_26204());
        }
        return true;
    }

    public class_1799 removePendingInputForDrop() {
        if (batchRemaining <= 0) {
            return class_1799.field_8037;
        }
        // Falls back to the result item when no input item is recorded; a batch of 8 with 3 done
        // yields a stack of 5.
        class_1792 pendingItem = queuedInput != null ? queuedInput : queuedResult;
        class_1799 pending = pendingItem == null ? class_1799.field_8037 : new class_1799(pendingItem, batchRemaining);
        clearBatch();
        method_5431();
        return pending;
    }

    public void dropPendingInput(class_2338 pos) {
        // Off the server nothing is cleared or dropped.
        if (field_11863 instanceof class_3218 serverLevel) {
            class_1799 pendingInput = removePendingInputForDrop();
            if (!pendingInput.method_7960()) {
                class_1264.method_5449(serverLevel, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, pendingInput);
            }
        }
    }

    private class_1792 resultFor(class_1799 input) {
        return IndustrialSteelMod.crushingResult(input);
    }

    /**
     * An empty output only needs the amount to fit within the result's maximum stack size; an
     * occupied one must hold the same item with room for the whole amount.
     */
    private boolean canAccept(class_1792 result, int amount) {
        class_1799 output = method_5438(OUTPUT_SLOT);
        return output.method_7960()
                ? amount <= new class_1799(result).method_7914()
                : output.method_7909() == result && output.method_7947() + amount <= output.method_7914();
    }

    private void finishOne() {
        class_1799 output = method_5438(OUTPUT_SLOT);
        // A fresh stack of one, or else one more on the existing stack; serverTick has already
        // checked that it fits.
        if (output.method_7960()) {
            method_5447(OUTPUT_SLOT, new class_1799(queuedResult));
        } else {
            output.method_7933(1);
        }

        batchRemaining--;
        if (field_11863 instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11205, field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.78, field_11867.method_10260() + 0.5, 7, 0.24, 0.08, 0.24, 0.08);
            // Pitch varies from 0.82 up to 0.94, taken from a random float between 0 and 1.
            serverLevel.method_8396(null, field_11867, ExpansionFinalFeatures.CRUSHER_OPERATE_SOUND, class_3419.field_15245, 0.55F, 0.82F + serverLevel.method_8409().method_43057() * 0.12F);
        }
        // The last item resets the batch, so the block is idle on the next tick.
        if (batchRemaining <= 0) {
            clearBatch();
        }
        if (field_11863 != null) {
            field_11863.method_8455(field_11867, method_11010().method_26204());
        }
    }

    public int comparatorOutput() {
        // While a batch runs, the signal rises from 1 to 14 with items done and is never 0. With 4
        // items and 2 done it is 1 + 28 / 4 = 8. When idle, it falls back to the inventory-based
        // value.
        if (batchTotal > 0) {
            int completed = batchTotal - batchRemaining;
            return Math.min(15, 1 + (completed * 14) / batchTotal);
        }
        return class_1703.method_7618(this);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return slot == INPUT_SLOT && IndustrialSteelMod.isCrusherInput(stack.method_7909());
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Only the bottom face reaches the output slot; every other face reaches only the input
        // slot.
        return side == class_2350.field_11033 ? OUTPUT_SLOTS : INPUT_SLOTS;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 direction) {
        return method_5437(slot, stack);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 direction) {
        return slot == OUTPUT_SLOT;
    }

    private void clearBatch() {
        batchRemaining = 0;
        batchTotal = 0;
        progress = 0;
        queuedInput = null;
        queuedResult = null;
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("container.ideas.crusher");
    }

    @Override
    protected class_1703 method_5465(int containerId, class_1661 inventory) {
        return new CrusherMenu(containerId, inventory, this, data);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buffer) {
        // Sends the block position to the client, where CrusherMenu's position constructor uses
        // it.
        buffer.method_10807(field_11867);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return items;
    }

    @Override
    protected void setItems(class_2371<class_1799> items) {
        this.items = items;
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = class_1262.method_5430(items, slot, amount);
        if (!removed.method_7960()) {
            method_5431();
        }
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        if (!stack.method_7960()) {
            // Clamps the count to the smaller of the container's per-slot limit and the item's own
            // maximum.
            stack.method_7939(Math.min(stack.method_7947(), Math.min(method_5444(), stack.method_7914())));
        }
        method_5431();
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while this entity is still the one at its position and the player is within
        // 64 squared distance, or 8 blocks, of its centre.
        return field_11863 != null
                && field_11863.method_8321(field_11867) == this
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public int method_5439() {
        return 2;
    }

    @Override
    public void method_11014(class_2487 input) {
        super.method_11014(input);
        // A fresh list means any slot missing from the tag loads as empty instead of keeping old
        // contents.
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(input, this.items);
        progress = input.method_10573("CrushProgress", 99) ? input.method_10550("CrushProgress") : 0;
        batchTotal = input.method_10573("BatchTotal", 99) ? input.method_10550("BatchTotal") : 0;
        batchRemaining = input.method_10573("BatchRemaining", 99) ? input.method_10550("BatchRemaining") : 0;
        // A missing key reads as an empty string, which is mapped to no item.
        String queuedInputId = input.method_10558("QueuedInput");
        queuedInput = queuedInputId.isEmpty() ? null : class_7923.field_41178.method_10223(new class_2960(queuedInputId));
        String queuedResultId = input.method_10558("QueuedResult");
        queuedResult = queuedResultId.isEmpty() ? null : class_7923.field_41178.method_10223(new class_2960(queuedResultId));
        // A batch with nothing left is reset as a whole, so leftover fields from the tag cannot
        // leave a half-set batch.
        if (batchRemaining <= 0) {
            clearBatch();
        }
    }

    @Override
    protected void method_11007(class_2487 output) {
        super.method_11007(output);
        class_1262.method_5426(output, items);
        output.method_10569("CrushProgress", progress);
        output.method_10569("BatchTotal", batchTotal);
        output.method_10569("BatchRemaining", batchRemaining);
        // Removes the key when there is no item, so it reads back as empty and then as null.
        if (queuedInput == null) {
            output.method_10551("QueuedInput");
        } else {
            output.method_10582("QueuedInput", class_7923.field_41178.method_10221(queuedInput).toString());
        }
        if (queuedResult == null) {
            output.method_10551("QueuedResult");
        } else {
            output.method_10582("QueuedResult", class_7923.field_41178.method_10221(queuedResult).toString());
        }
    }
}
