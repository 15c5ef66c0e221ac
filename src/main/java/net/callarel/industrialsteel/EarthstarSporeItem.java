/*
 * Plants the first earthstar growth stage when the item is used on the top face of soil that
 * DriedEarthstarBlock.validSoil accepts. The block above must pass method_26215, which is stricter
 * than the method_45474 test used for dried earthstars, and no waterlogged state is set.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2350;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5712;

public final class EarthstarSporeItem extends class_1792 {
    public EarthstarSporeItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8038() != class_2350.field_11036) return class_1269.field_5811;
        var level = context.method_8045();
        var soilPos = context.method_8037();
        var plantPos = soilPos.method_10084();
        var soil = level.method_8320(soilPos);
        if (!DriedEarthstarBlock.validSoil(soil) || !level.method_8320(plantPos).method_26215())
            return class_1269.field_5811;
        // Only when method_8608 is false does it place the block, count the stat, consume the item
        // and play the sound. Both sides return field_5812.
        if (!level.method_8608()) {
            level.method_8652(plantPos, EarthstarLifecycle.GROWTH_STAGES[0].method_9564(), 3);
            class_1657 player = context.method_8036();
            if (player != null) player.method_7259(class_3468.field_15372.method_14956(this));
            // With no player in the context the item is always consumed. A player keeps it only
            // when field_7477 is set.
            if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
            level.method_33596(player, class_5712.field_28164, plantPos);
            level.method_8396(null, plantPos, MycologySounds.FRESH_PLACE, class_3419.field_15245, 0.8f, 0.85f);
        }
        return class_1269.field_5812;
    }
}
