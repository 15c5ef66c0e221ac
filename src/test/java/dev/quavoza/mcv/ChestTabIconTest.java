package dev.quavoza.mcv;

import static org.junit.jupiter.api.Assertions.assertSame;

import dev.quavoza.mcv.init.FabricMoreChestVariantsItems;

import game.TestGame;

import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** B8: the inventory tab shows the oak chest of the chest variants, as FabricCreativeModeTabsMixin sets it. */
class ChestTabIconTest {
    @Test
    void inventoryTabShowsTheOakChest() {
        TestGame.server();
        assertSame(FabricMoreChestVariantsItems.OAK_CHEST_I,
                class_7923.field_44687.method_29107(class_7706.field_40206).method_7747().method_7909());
    }
}
