/*
 * Checks shrogium from item stats to rendering. It covers tool and armour stats, repair items, the
 * ore feature added to the class_1972.field_9465 biome, advancements granted on the server tick,
 * the equip echo sound, the trim model id and the held spear model. modifier() reads one attribute
 * modifier value, trimmed() builds an armour stack whose Trim tag holds the shrogium material and
 * the silence pattern, and done() asks the player's advancement tracker whether an ideas
 * advancement is complete. The tests share the TestGame server, so the private flight map is
 * edited in place, and the static spear model is put back in finally.
 */
package net.callarel.industrialsteel;

import static net.callarel.industrialsteel.ShrogiumMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import game.TestGame;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

class ShrogiumTest {
    private static double modifier(class_1792 item, class_1304 slot, class_1320 attribute) {
        // Reads only the first modifier for the attribute in that slot.
        return item.method_7844(slot).get(attribute).iterator().next().method_6186();
    }

    private static class_1799 trimmed(class_1792 armor) {
        class_1799 stack = new class_1799(armor);
        class_2487 trim = stack.method_7911("Trim");
        trim.method_10582("material", "ideas:shrogium");
        trim.method_10582("pattern", "minecraft:silence");
        return stack;
    }

    private static boolean done(MinecraftServer server, class_3222 player, String advancement) {
        return player.method_14236().method_12882(server.method_3851().method_12896(new class_2960("ideas", advancement))).method_740();
    }

    @Test
    void gearCarriesMaterialStatsAndOreJoinsTheEnd() { // L1
        TestGame.server();
        class_2680 ore = class_7923.field_41175.method_10223(new class_2960("iron_ore")).method_9564();
        assertEquals(2300, SHROGIUM_PICKAXE.method_7841());
        assertEquals(9.5F, SHROGIUM_PICKAXE.method_7865(new class_1799(SHROGIUM_PICKAXE), ore));
        assertEquals(5.5, modifier(SHROGIUM_PICKAXE, class_1304.field_6173, class_5134.field_23721));
        assertEquals(7.5, modifier(SHROGIUM_SWORD, class_1304.field_6173, class_5134.field_23721));
        assertEquals(7.0, modifier(SHROGIUM_SPEAR, class_1304.field_6173, class_5134.field_23721));
        assertEquals(-2.85, modifier(SHROGIUM_SPEAR, class_1304.field_6173, class_5134.field_23723), 1e-6);
        assertEquals(39 * 16, SHROGIUM_CHESTPLATE.method_7841());
        assertEquals(8.0, modifier(SHROGIUM_CHESTPLATE, class_1304.field_6174, class_5134.field_23724));
        assertEquals(3.5, modifier(SHROGIUM_CHESTPLATE, class_1304.field_6174, class_5134.field_23725));
        assertEquals(0.12, modifier(SHROGIUM_CHESTPLATE, class_1304.field_6174, class_5134.field_23718), 1e-6);
        class_1799 chestplate = new class_1799(SHROGIUM_CHESTPLATE);
        // The ingot repairs both armour and tools; the raw ore does not.
        assertTrue(SHROGIUM_CHESTPLATE.method_7878(chestplate, new class_1799(SHROGIUM_INGOT)));
        assertTrue(SHROGIUM_SWORD.method_7878(new class_1799(SHROGIUM_SWORD), new class_1799(SHROGIUM_INGOT)));
        assertFalse(SHROGIUM_CHESTPLATE.method_7878(chestplate, new class_1799(RAW_SHROGIUM)));
        // The ore must be added as ideas:shrogium_ore at step field_13176.
        assertTrue(BiomeModifications.featuresOf(class_1972.field_9465).stream().anyMatch(added -> added.step() == class_2893.class_2895.field_13176
                && added.feature().method_29177().equals(new class_2960("ideas", "shrogium_ore"))));
    }

    @Test
    void tickGrantsTrimAdvancementsAndEchoesEquip() throws Exception { // L2
        MinecraftServer server = TestGame.server();
        class_3222 player = TestGame.player(TestGame.spot(), class_1799.field_8037);
        // A trimmed helmet in inventory slot 5 grants the general trim advancement within 20
        // ticks, but not the chestplate one. That one needs the trimmed chestplate, put in slot 6
        // next.
        player.method_31548().method_5447(5, trimmed(SHROGIUM_HELMET));
        TestGame.tick(20);
        assertTrue(done(server, player, "adventure/apply_shrogium_trim"));
        assertFalse(done(server, player, "adventure/shrogium_silence_chestplate"));
        player.method_31548().method_5447(6, trimmed(SHROGIUM_CHESTPLATE));
        TestGame.tick(20);
        assertTrue(done(server, player, "adventure/shrogium_silence_chestplate"));

        player.method_5673(class_1304.field_6174, new class_1799(SHROGIUM_CHESTPLATE));
        // Equipping a chestplate produces no echo after two ticks, but there is one after the
        // third tick.
        TestGame.tick(2);
        assertFalse(echoed(player));
        TestGame.tick(1);
        assertTrue(echoed(player));

        class_3222 flyer = new class_3222(server.method_3847(class_1937.field_25181));
        flyer.method_5814(0.5, 100, 0.5);
        server.method_3760().join(flyer);
        flyer.method_23669();
        // The flight map is private and can only be reached by reflection. The seed value is
        // 20*60*60*3 - 2 = 215998 ticks, two short of 216000.
        var field = ShrogiumMod.class.getDeclaredField("CONTINUOUS_END_FLIGHT_TICKS");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") Map<UUID, Integer> flight = (Map<UUID, Integer>) field.get(null);
        flight.put(flyer.method_5667(), 20 * 60 * 60 * 3 - 2); // three hours of flight, but for two ticks
        // One tick leaves the count short of three hours; the second tick reaches it and grants
        // the advancement.
        TestGame.tick(1);
        assertFalse(done(server, flyer, "end/three_hour_shrogium_flight"));
        TestGame.tick(1);
        assertTrue(done(server, flyer, "end/three_hour_shrogium_flight"));
    }

    private static boolean echoed(class_3222 player) {
        // Identifies the echo by its sound event, a volume of 0.16, and an x at the centre of the
        // player's block.
        return player.method_37908().sounds().stream().anyMatch(sound -> sound.sound() == class_3417.field_21866 && sound.volume() == 0.16F
                && sound.x() == player.method_24515().method_10263() + 0.5);
    }

    @Test
    void trimPaletteAndHeldSpearModel() { // L3
        class_8053 trim = class_8053.method_48428(TestGame.level().method_30349(), trimmed(SHROGIUM_BOOTS)).orElseThrow();
        // The boots' trim resolves to the darker silence model for this armour material.
        assertEquals(new class_2960("minecraft", "trims/models/armor/silence_shrogium_darker"), trim.getGenericModelId(SHROGIUM_ARMOR_MATERIAL));

        // held keeps the current static model so it can be restored. If none is set, a fresh proxy
        // serves as the in-hand model. item is a separate proxy, so the two can be told apart in
        // the draw record.
        class_1087 held = NativeItemRendering.spearInHand, item = model(), inHand = held != null ? held : model();
        NativeItemRendering.spearInHand = inHand; // as IndustrialSteelClient sets it once the in-hand model is baked
        try {
            class_4597 buffers = new class_4597();
            for (class_811 mode : new class_811[] {class_811.field_4322, class_811.field_4317, class_811.field_4318})
                new class_918().method_23179(new class_1799(SHROGIUM_SPEAR), mode, false, new class_4587(), buffers, 15, 0, item);
            // Of the three render modes, only the first draws the in-hand model; the other two
            // draw the passed item model.
            assertEquals(List.of(inHand, item, item), buffers.drawn);
        } finally {
            NativeItemRendering.spearInHand = held;
        }
    }

    private static class_1087 model() {
        // equals compares by identity and hashCode is 0, so each proxy is equal only to itself
        // when the drawn list is compared.
        return (class_1087) Proxy.newProxyInstance(class_1087.class.getClassLoader(), new Class<?>[] {class_1087.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : null);
    }
}
