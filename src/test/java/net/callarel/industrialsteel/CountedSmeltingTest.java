/*
 * Loads a furnace with two dried Viridilume mushrooms and one fuel item, runs 200 ticks, and
 * checks that the output slot holds the mushroom's powder. Slots 0, 1 and 2 are used as input,
 * fuel and output.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * I9: an ideas:counted_smelting recipe read from JSON (the tests' data: the mod ships none) puts its whole result count
 * in a furnace's output each cook.
 */
class CountedSmeltingTest {
    private static final class_3218 LEVEL = TestGame.level();

    @Test
    void furnaceOutputGetsTheFullResultCountEveryCook() {
        MushroomContent neon = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME);
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10181.method_9564(), 3);
        class_2609 furnace = (class_2609) LEVEL.method_8321(pos);
        furnace.method_5447(0, new class_1799(neon.dried, 2));
        furnace.method_5447(1, new class_1799(class_1802.field_8187));
        // Both dried mushrooms are used up and 6 powder come out, so each of the two cooks adds
        // the recipe's full count of 3 rather than one.
        TestGame.tick(200);
        assertSame(neon.powder, furnace.method_5438(2).method_7909());
        assertEquals(6, furnace.method_5438(2).method_7947());
        assertTrue(furnace.method_5438(0).method_7960());
    }
}
