/*
 * Places and grows a directional block one position at a time. Placing the block, or a neighbor
 * change, schedules a tick one tick later on the server. The tick checks age and chain power,
 * places a copy one age higher in front, and schedules that copy's tick five ticks later.
 * isChainPowered ties every growth step to redstone power on the unbroken chain behind the growing
 * tip.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Lattice that grows one block along its facing per scheduled tick while its chain is powered, up to age 7.
 */
public class AdaptiveLatticeBlock extends class_2248 {
    public static final class_2758 AGE = class_2741.field_12550;
    public static final class_2754<class_2350> FACING = class_2741.field_12525;

    public AdaptiveLatticeBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks default to facing field_11036 and age 0; placement overrides the facing.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11036).method_11657(AGE, 0));
    }

    @Override public class_2680 method_9605(class_1750 context) {
        // Facing comes from the context's method_8038, and age is always reset to 0, so every
        // hand-placed block starts a new chain.
        return method_9564().method_11657(FACING, context.method_8038()).method_11657(AGE, 0);
    }

    @Override public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // Only the server schedules ticks; method_8608 is true on the client, where growth must
        // not run.
        if (!level.method_8608()) level.method_39279(pos, this, 1);
    }

    @Override public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 neighborPos, boolean movedByPiston) {
        super.method_9612(state, level, pos, block, neighborPos, movedByPiston);
        // A neighbor change, such as power arriving, re-arms the tick so a stalled chain can
        // resume growing.
        if (!level.method_8608()) level.method_39279(pos, this, 1);
    }

    @Override public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        final int age = state.method_11654(AGE);
        // Age 7 ends growth. An unpowered chain stops here without rescheduling, so only a later
        // placement or neighbor update starts it again.
        if (age >= 7 || !isChainPowered(level, pos, state)) return;
        final class_2350 facing = state.method_11654(FACING);
        class_2338 targetPos = pos.method_10093(facing);
        class_2680 targetState = level.method_8320(targetPos);
        // Growth needs a replaceable target and a grown state that passes method_26184 there.
        // Failing either check stops the chain without a retry.
        if (!targetState.method_45474()) return;
        class_2680 grown = method_9564().method_11657(FACING, facing).method_11657(AGE, age + 1);
        if (!grown.method_26184(level, targetPos)) return;
        // Flag 3 both notifies neighbors and sends the change to clients.
        level.method_8652(targetPos, grown, 3);
        // Pitch rises with the new age: growing from age 0 to 1 gives 0.90, and from 6 to 7 gives
        // 1.20.
        level.method_8396(null, targetPos, UtilityFeatureSounds.LATTICE_GROW, class_3419.field_15245, 0.55f, 0.85f + (age + 1) * 0.05f);
        level.method_14199(class_2398.field_29642, targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5,
                targetPos.method_10260() + 0.5, 7, 0.25, 0.25, 0.25, 0.015);
        // The new block continues the chain after five ticks, and its own age check caps the run
        // at 7.
        level.method_39279(targetPos, this, 5);
    }

    // Walks back along the chain; powered if this block or any unbroken predecessor receives redstone power.
    private boolean isChainPowered(class_4538 level, class_2338 pos, class_2680 state) {
        // Only a class_1937 can report power. With any other class_4538 every power check fails
        // and the method returns false.
        if (level instanceof class_1937 fullLevel && fullLevel.method_49803(pos)) return true;
        final class_2350 facing = state.method_11654(FACING);
        final int age = state.method_11654(AGE);
        class_2338 cursor = pos;
        // A block of age n has exactly n predecessors: for age 3 it expects ages 2, 1 and 0 at
        // one, two and three steps behind. Any other block, different facing or wrong age returns
        // false, even if blocks farther back are powered.
        for (int step = 1; step <= age; step++) {
            cursor = cursor.method_10093(facing.method_10153());
            class_2680 previous = level.method_8320(cursor);
            if (!previous.method_27852(this) || previous.method_11654(FACING) != facing
                    || previous.method_11654(AGE) != age - step) return false;
            if (level instanceof class_1937 fullLevel && fullLevel.method_49803(cursor)) return true;
        }
        return false;
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, AGE);
    }
}
