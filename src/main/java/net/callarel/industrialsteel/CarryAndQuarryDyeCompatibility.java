/*
 * Adds client-side colour tinting for the carryandquarry blocks and bindle items in ModDyeColors,
 * doing nothing when that mod is absent. Each registered concrete block and its item get a fixed
 * colour. The bindle's colour is read from an integer stored in its item tag.
 */
package net.callarel.industrialsteel;

import dev.jaldanex.content.ModDyeColors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1767;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CarryAndQuarryDyeCompatibility implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        if (!FabricLoader.getInstance().isModLoaded("carryandquarry")) {
            return;
        }
        for (class_1767 color : ModDyeColors.ALL) {
            class_2960 id = new class_2960("carryandquarry", color.method_7792() + "_hardened_concrete");
            // Colours without a registered concrete block are skipped, so a partial set still
            // works.
            if (!class_7923.field_41175.method_10250(id)) {
                continue;
            }
            class_2248 block = class_7923.field_41175.method_10223(id);
            // Only tint index 0 is coloured. Any other index returns -1, which has every bit set
            // and so leaves the texture untinted.
            ColorProviderRegistry.BLOCK.register((state, level, pos, tint) -> tint == 0 ? rgb(color) : -1, block);
            ColorProviderRegistry.ITEM.register((stack, tint) -> tint == 0 ? rgb(color) : -1, block.method_8389());
        }
        class_2960 bindle = new class_2960("carryandquarry", "bindle");
        if (class_7923.field_41178.method_10250(bindle)) {
            ColorProviderRegistry.ITEM.register((stack, tint) -> {
                class_2487 tag = stack.method_7969();
                // Type 3 is the integer tag type. A missing tag, missing key or other tint index
                // all return -1.
                if (tint != 0 || tag == null || !tag.method_10573("carryandquarry_color", 3)) {
                    return -1;
                }
                class_1767 tagColor = class_1767.method_7791(tag.method_10550("carryandquarry_color"));
                // Vanilla dye colours stored in the tag get no tint here.
                return ModDyeColors.isOurs(tagColor) ? rgb(tagColor) : -1;
            }, class_7923.field_41178.method_10223(bindle));
        }
    }

    private static int rgb(class_1767 color) {
        float[] rgb = color.method_7787();
        // Each component from 0 to 1 is scaled to 255 and rounded, with full alpha added. For
        // example (1.0, 0.5, 0.0) becomes 255, 128, 0, giving 0xFFFF8000.
        return 0xFF000000 | Math.round(rgb[0] * 255.0F) << 16 | Math.round(rgb[1] * 255.0F) << 8 | Math.round(rgb[2] * 255.0F);
    }
}
