/*
 * Exercises the dye basin and the chromatic blocks through player uses in the shared level,
 * reading colours back from the block entity and, for the tint, from the client's block colour
 * provider. The basin test needs a campfire below the basin for heat. Each of its steps builds on
 * the basin state left by the one before: water, two dyes mixed, a preset, then a vial drawn off.
 * Colours are compared as packed 0xRRGGBB ints from NativeItemColors.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import game.TestGame;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** E5, E6: the dye basin and the chromatic blocks, used as a player uses them, and their client tint. */
class DyeBasinTest {
    private static final class_3218 LEVEL = TestGame.level();
    /**
     * Packed RGB of the two mod dye colours, used both for single-dye results and for the expected
     * mix.
     */
    private static final int MAROON = NativeItemColors.rgb(ModDyeColors.MAROON), NAVY = NativeItemColors.rgb(ModDyeColors.NAVY);

    private static class_1799 dye(class_1767 color) {
        return new class_1799(ModItems.DYES.get(color));
    }

    /**
     * Reads the colour held by the chromatic block entity at pos; the cast fails if some other
     * block entity is there.
     */
    private static int color(class_2338 pos) {
        return ((JaldaNexPort.ChromaticBlockEntity) LEVEL.method_8321(pos)).color();
    }

    @Test
    void basinFillsWithWaterMixesDyesOverHeatCyclesPresetsAndFillsVials() {
        class_2338 fire = TestGame.spot(), basin = fire.method_10084();
        // The campfire is placed with this property set to false, which the assertions below treat
        // as unlit.
        LEVEL.method_8652(fire, class_2246.field_17350.method_9564().method_11657(class_2741.field_12548, false), 3);
        LEVEL.method_8652(basin, JaldaNexPort.DYE_BASIN.method_9564(), 3);
        class_3222 player = TestGame.player(basin.method_10069(0, 0, 2), new class_1799(class_1802.field_8705));
        // Pouring the water bucket fills the basin to level 3 and leaves the hand holding the item
        // checked next.
        assertEquals(class_1269.field_5812, TestGame.use(player, basin));
        assertEquals(3, LEVEL.method_8320(basin).method_11654(JaldaNexPort.DyeBasinBlock.LEVEL));
        assertSame(class_1802.field_8550, player.method_6047().method_7909());

        player.method_6122(class_1268.field_5808, dye(ModDyeColors.MAROON));
        // Without a lit fire below, the dye use is passed over and changes nothing.
        assertEquals(class_1269.field_5811, TestGame.use(player, basin), "an unlit campfire gives no heat");
        LEVEL.method_8652(fire, class_2246.field_17350.method_9564(), 3);
        TestGame.use(player, basin);
        player.method_6122(class_1268.field_5808, dye(ModDyeColors.NAVY));
        TestGame.use(player, basin);
        // Each channel is averaged with integer division; for example, 0x800000 mixed with
        // 0x000080 gives 0x400040.
        int mixed = ((MAROON >> 16) + (NAVY >> 16)) / 2 << 16 | ((MAROON >> 8 & 0xFF) + (NAVY >> 8 & 0xFF)) / 2 << 8
                | ((MAROON & 0xFF) + (NAVY & 0xFF)) / 2;
        assertEquals(mixed, color(basin));

        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("ideas", "paint_brush"))));
        // The paint brush sets the basin to the first preset colour.
        TestGame.use(player, basin);
        assertEquals(JaldaNexPort.PRESET_COLORS.get(0).rgb(), color(basin));

        player.method_6122(class_1268.field_5808, new class_1799(JaldaNexPort.EMPTY_DYE_VIAL));
        // Filling a vial copies the basin's colour onto the held stack and lowers the level from 3
        // to 2.
        TestGame.use(player, basin);
        assertEquals(JaldaNexPort.PRESET_COLORS.get(0).rgb(), NativeItemColors.read(player.method_6047()));
        assertEquals(2, LEVEL.method_8320(basin).method_11654(JaldaNexPort.DyeBasinBlock.LEVEL));
    }

    @Test
    void chromaticBlocksTakeTheItemsColourAreRedyedFillVialsKeepItOnPickAndTintByIt() {
        class_2338 ground = TestGame.spot(), pos = ground.method_10084();
        LEVEL.method_8652(ground, class_2246.field_10566.method_9564(), 3);
        class_1799 wool = new class_1799(JaldaNexPort.CHROMATIC_WOOL);
        // The wool stack carries colour 0x123456, which the placed block must take over.
        NativeItemColors.write(wool, 0x123456);
        class_3222 player = TestGame.player(ground.method_10069(0, 1, 2), wool);
        TestGame.use(player, ground);
        assertEquals(0x123456, color(pos));
        class_2680 state = LEVEL.method_8320(pos);
        // The tint puts a full alpha byte, 0xFF, in front of the stored RGB.
        assertEquals(0xFF123456, ColorProviderRegistry.BLOCK.get(JaldaNexPort.CHROMATIC_WOOL).method_1697(state, LEVEL, pos, 0));

        player.method_6122(class_1268.field_5808, dye(ModDyeColors.MAROON));
        // Dye replaces the block's colour outright instead of mixing with it.
        TestGame.use(player, pos);
        assertEquals(MAROON, color(pos));
        player.method_6122(class_1268.field_5808, new class_1799(JaldaNexPort.EMPTY_DYE_VIAL));
        TestGame.use(player, pos);
        assertEquals(MAROON, NativeItemColors.read(player.method_6047()));
        // The stack returned by the block's method_9574 keeps the block's colour.
        assertEquals(MAROON, NativeItemColors.read(JaldaNexPort.CHROMATIC_WOOL.method_9574(LEVEL, pos, state)));
    }
}
