/*
 * Opens a crusher's menu on the server side, builds its client screen against that menu, and
 * checks the Start button, the item count in the label and the drawn progress bar once a run
 * begins. The client's player is set only while the screen is in use and is cleared in finally, so
 * later tests do not see it.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

/** D5 (client): the crusher screen's button starts a run; its label and progress bar follow the menu. */
class CrusherScreenTest {
    private static final class_3218 LEVEL = TestGame.level();

    @Test
    void buttonStartsTheRunThenLabelCountsItemsLeftAndTheBarFills() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, IndustrialSteelMod.CRUSHER.method_9564(), 3);
        ((CrusherBlockEntity) LEVEL.method_8321(pos)).method_5447(CrusherBlockEntity.INPUT_SLOT,
                new class_1799(IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME).dried, 2));
        class_3222 player = TestGame.player(pos.method_10084(), class_1799.field_8037);
        TestGame.use(player, pos);
        class_310 client = class_310.method_1551();
        client.field_1724 = player;
        try {
            CrusherScreen screen = (CrusherScreen) class_3929.create(player.field_7512, player.method_31548(), class_2561.method_43470("Crusher"));
            screen.method_25423(client, 400, 300);
            screen.method_25393();
            // The first child widget is taken to be the crusher's button.
            class_4185 button = (class_4185) screen.method_25396().get(0);
            assertEquals("Start", button.method_25369().getString());
            assertTrue(button.field_22763);

            button.method_25306();
            // After 30 ticks, half of the 60 ticks the crusher test shows one powder takes,
            // nothing has been crushed yet. The label's argument is therefore still the 2 items of
            // the batch, and the button stays disabled while the run lasts.
            TestGame.tick(30);
            screen.method_25393();
            assertFalse(button.field_22763);
            assertArrayEquals(new Object[] {2}, ((class_2588) button.method_25369().method_10851()).method_11023());
            class_332 graphics = new class_332();
            screen.method_25394(graphics, 0, 0, 0);
            // Index 1 of the recorded draw calls is expected to be the bar's fill rectangle at
            // this point in the run.
            assertEquals("fill 177 110 188 115 ffd89a38", graphics.drawn.get(1));
        } finally {
            client.field_1724 = null;
        }
    }
}
