/*
 * Lets a sneaking player fill several glass bottles from a water cauldron with one main-hand use.
 * The block-use callback registered at startup checks the hand, sneaking, held item and block
 * first. On the server it then takes the bottles and hands out one water potion per bottle through
 * giveOrDrop. It lowers or empties the cauldron, and plays the sound, emits the game event and
 * adds the statistic once for the whole batch.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5556;
import net.minecraft.class_5712;

public final class BatchCauldronBottleQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 bottles = player.method_5998(hand);
            class_2338 pos = hitResult.method_17777();
            class_2680 state = level.method_8320(pos);

            // Any mismatch returns PASS, so vanilla handling and other callbacks still see the
            // use.
            if (hand != class_1268.field_5808 || !player.method_5715()
                    || !bottles.method_31574(class_1802.field_8469)
                    || !state.method_27852(class_2246.field_27097)) {
                return class_1269.field_5811;
            }

            // One bottle per water level, limited by the held stack size
            int waterLevel = state.method_11654(class_5556.field_27206);
            // Example: a level-3 cauldron with 2 bottles held gives amount 2 and leaves level 1;
            // with 5 bottles held it gives 3 and empties it.
            int amount = Math.min(waterLevel, bottles.method_7947());
            if (amount <= 0) {
                return class_1269.field_5811;
            }
            // A failed build or use-from-face check returns FAIL, which ends handling instead of
            // passing it on.
            if (!level.method_8505(player, pos)
                    || !player.method_7343(pos, hitResult.method_17780(), bottles)) {
                return class_1269.field_5814;
            }
            // The client stops here with SUCCESS; only the server changes the inventory and the
            // world.
            if (level.method_8608()) {
                return class_1269.field_5812;
            }

            // Creative players keep their bottles but still receive the potions.
            if (!player.method_7337()) bottles.method_7934(amount);
            for (int i = 0; i < amount; i++) {
                giveOrDrop(player, class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991));
            }

            int remainingWater = waterLevel - amount;
            // Draining every level swaps in a plain empty cauldron rather than a water cauldron at
            // level 0.
            level.method_8652(pos, remainingWater == 0
                    ? class_2246.field_10593.method_9564()
                    : state.method_11657(class_5556.field_27206, remainingWater), 3);
            level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245,
                    0.9f, 0.95f + amount * 0.03f);
            level.method_33596(player, class_5712.field_28167, pos);
            player.method_7342(class_3468.field_15372.method_14956(class_1802.field_8469), amount);
            return class_1269.field_5812;
        });
    }

    /**
     * Falls back to dropping the potion when the inventory cannot take it, so no potion is lost.
     */
    private static void giveOrDrop(class_1657 player, class_1799 result) {
        if (!player.method_31548().method_7394(result)) {
            player.method_7328(result, false);
        }
    }
}
