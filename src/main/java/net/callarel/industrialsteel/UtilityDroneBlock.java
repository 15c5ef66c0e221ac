/*
 * A block with three modes. Collector pulls nearby dropped items toward itself and pushes close
 * ones into the inventory of the block entity below. Repulsor shoves nearby monsters outward, and
 * lamp only gives light. Work runs on a chain of scheduled ticks, started on placement and renewed
 * by each tick: every 10 ticks for collector and every 4 for repulsor. Lamp mode neither starts
 * nor renews the chain, and client display ticks show particles chosen by mode.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class UtilityDroneBlock extends class_2248 {
    /**
     * Values match the MODE_ constants below; UtilityFeatureSounds.drone maps the same values to
     * sounds.
     */
    public static final class_2758 MODE = class_2758.method_11867("mode", 0, 2);
    public static final int MODE_COLLECTOR = 0;
    public static final int MODE_REPULSOR = 1;
    public static final int MODE_LAMP = 2;

    public UtilityDroneBlock(class_4970.class_2251 properties) {
        // Only lamp mode emits light.
        super(properties.method_9631(state -> state.method_11654(MODE) == MODE_LAMP ? 15 : 0));
        // New drones start in collector mode.
        method_9590(this.field_10647.method_11664().method_11657(MODE, MODE_COLLECTOR));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{MODE});
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 position, class_2680 previous, boolean moved) {
        super.method_9615(state, level, position, previous, moved);
        if (!level.method_8608() && state.method_11654(MODE) != MODE_LAMP) {
            // A drone placed in lamp mode never ticks. The 10-tick delay matches the collector
            // interval.
            level.method_39279(position, this, 10);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        int mode = state.method_11654(MODE);
        if (mode == MODE_COLLECTOR) {
            collect(level, pos);
        } else if (mode == MODE_REPULSOR) {
            repel(level, pos);
        }
        // After a tick runs in lamp mode, nothing here schedules another, so only method_9615
        // restarts the chain.
        if (mode != MODE_LAMP) {
            level.method_39279(pos, this, mode == MODE_REPULSOR ? 4 : 10);
        }
    }

    // Pulls nearby items toward the drone and inserts close ones into the inventory below it.
    private static void collect(class_3218 level, class_2338 pos) {
        // The target point sits 0.65 above the block centre, and closeness for insertion is
        // measured from it.
        class_243 center = class_243.method_24953(pos).method_1031(0.0D, 0.65D, 0.0D);
        // Only a block entity directly below that is a class_1263 counts. Without one, items are
        // still pulled but never inserted.
        class_1263 inventory = level.method_8321(pos.method_10074()) instanceof class_1263 container ? container : null;
        boolean inventoryChanged = false;
        // Searches a box grown 7 blocks on each side of the block and skips dead entities and
        // empty stacks.
        for (class_1542 item : level.method_8390(
                class_1542.class,
                new class_238(pos).method_1014(7.0D),
                entity -> entity.method_5805() && !entity.method_6983().method_7960()
        )) {
            // 2.25 is 1.5 squared, so insertion applies only to items within 1.5 blocks of the
            // target point.
            if (inventory != null && item.method_19538().method_1025(center) <= 2.25D) {
                // Insertion works on a copy, so the entity's stack is replaced only when some
                // items actually moved.
                class_1799 remaining = item.method_6983().method_7972();
                int before = remaining.method_7947();
                insertInto(inventory, remaining);
                if (remaining.method_7947() != before) {
                    inventoryChanged = true;
                    if (remaining.method_7960()) {
                        // An item that was fully inserted is removed and skips the pull below.
                        item.method_31472();
                        continue;
                    }
                    item.method_6979(remaining);
                }
            }

            class_243 offset = center.method_1020(item.method_19538());
            // The distance is floored at 0.35, and only for the speed formula on the next line.
            double distance = Math.max(0.35D, offset.method_1033());
            // Speed grows with distance and is capped at 0.18. At 5 blocks it is 0.035 + 0.09 =
            // 0.125; at 9 blocks the 0.197 result is capped to 0.18.
            class_243 pull = offset.method_1029().method_1021(Math.min(0.18D, 0.035D + distance * 0.018D));
            // The old velocity is scaled by 0.78 on each run before the pull is added, so earlier
            // motion fades instead of accumulating.
            item.method_18799(item.method_18798().method_1021(0.78D).method_1019(pull));
        }
        // inventory is non-null whenever this flag is true, because only the insertion branch sets
        // it.
        if (inventoryChanged) {
            inventory.method_5431();
            // After the contents change, notifies around the inventory block using that block's
            // own type.
            level.method_8455(pos.method_10074(), level.method_8320(pos.method_10074()).method_26204());
        }
    }

    // Merges into matching stacks first, then fills empty slots.
    private static void insertInto(class_1263 inventory, class_1799 source) {
        // Both loops stop as soon as source is empty. source is shrunk in place, and the caller
        // reads it back as the remainder.
        for (int slot = 0; slot < inventory.method_5439() && !source.method_7960(); slot++) {
            class_1799 existing = inventory.method_5438(slot);
            // Merges only into a non-empty slot that holds a combinable stack and accepts the
            // item.
            if (!existing.method_7960() && class_1799.method_31577(existing, source) && inventory.method_5437(slot, source)) {
                // Room is the smaller of the inventory and stack limits, minus what the slot
                // already holds. With both limits at 64, 60 already present and 10 incoming, 4
                // move and 6 remain.
                int moved = Math.min(
                        Math.min(inventory.method_5444(), existing.method_7914()) - existing.method_7947(),
                        source.method_7947()
                );
                if (moved > 0) {
                    existing.method_7933(moved);
                    source.method_7934(moved);
                    // The changed stack is written back through the inventory rather than relying
                    // only on the in-place change.
                    inventory.method_5447(slot, existing);
                }
            }
        }
        for (int slot = 0; slot < inventory.method_5439() && !source.method_7960(); slot++) {
            if (inventory.method_5438(slot).method_7960() && inventory.method_5437(slot, source)) {
                // Splits off at most one slot's worth, with both limits applied, from source. With
                // a limit of 16 and 40 items, 16 go into this slot and 24 continue to the next
                // empty one.
                inventory.method_5447(slot, source.method_7971(Math.min(Math.min(inventory.method_5444(), source.method_7914()), source.method_7947())));
            }
        }
    }

    private static void repel(class_3218 level, class_2338 pos) {
        class_243 center = class_243.method_24953(pos);
        // Searches a box grown 6 blocks on each side; only class_1588 entities are affected.
        List<class_1588> monsters = level.method_18467(class_1588.class, new class_238(pos).method_1014(6.0D));
        for (class_1588 monster : monsters) {
            // Horizontal direction away from the block centre; the vertical part of the push is
            // fixed below.
            class_243 push = new class_243(
                    monster.method_23317() - center.field_1352,
                    0.0D,
                    monster.method_23321() - center.field_1350
            );
            // Skips mobs within 0.1 blocks horizontally of the centre, where normalising would
            // give no usable direction.
            if (push.method_1027() > 0.01D) {
                class_243 impulse = push.method_1029().method_1021(0.58D);
                // Adds a horizontal kick of 0.58 plus 0.16 upward on top of the mob's current
                // motion.
                monster.method_5762(impulse.field_1352, 0.16D, impulse.field_1350);
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Particles show on about one call in three.
        if (random.method_43048(3) != 0) {
            return;
        }
        class_2394 particle = state.method_11654(MODE) == MODE_COLLECTOR
                ? class_2398.field_11214
                : state.method_11654(MODE) == MODE_REPULSOR
                ? class_2398.field_29644
                : class_2398.field_11207;
        // Spawns over the middle half of the top face horizontally (0.25 to 0.75) and 0.85 to 1.1
        // up, drifting slowly upward.
        level.method_8406(
                particle,
                pos.method_10263() + 0.25D + random.method_43058() * 0.5D,
                pos.method_10264() + 0.85D + random.method_43058() * 0.25D,
                pos.method_10260() + 0.25D + random.method_43058() * 0.5D,
                0.0D,
                0.015D,
                0.0D
        );
    }
}
