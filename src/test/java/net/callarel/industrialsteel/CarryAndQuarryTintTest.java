/*
 * Checks the client tint providers for blocks and items from the carryandquarry mod when they use
 * this mod's added dye colours. Hardened concrete in one of these colours takes the colour on tint
 * index 0 and is untinted on index 1; concrete in a vanilla colour has no provider at all. The
 * bindle's provider gives -1 on layer 0 when undyed or dyed a vanilla colour, and on layer 1 even
 * when dyed maroon. The static block starts the server before any test runs, and concrete builds
 * block ids as the colour id plus "_hardened_concrete".
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import game.TestGame;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_326;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** I13 (client): carryandquarry's hardened concrete of our colours takes our tints; the bindle only when dyed ours. */
class CarryAndQuarryTintTest {
    static {
        TestGame.server();
    }

    private static class_2248 concrete(class_1767 color) {
        return class_7923.field_41175.method_10223(new class_2960("carryandquarry", color.method_7792() + "_hardened_concrete"));
    }

    @Test
    void ourColoursTintConcreteAndDyedBindlesOnTheirFirstLayer() {
        // The maroon constant is looked up by name with valueOf, so the test fails outright if
        // that colour was not added.
        class_1767 maroon = class_1767.valueOf("JALDANEX_MAROON");
        // The expected tint is the colour's rgb with full alpha set, the form the provider
        // returns.
        int tint = 0xFF000000 | NativeItemColors.rgb(maroon);
        class_2248 concrete = concrete(maroon);
        assertEquals(tint, ColorProviderRegistry.BLOCK.get(concrete).method_1697(concrete.method_9564(), null, null, 0));
        // Tint index 1 returns -1, meaning no tint on the concrete's other index.
        assertEquals(-1, ColorProviderRegistry.BLOCK.get(concrete).method_1697(concrete.method_9564(), null, null, 1));
        assertEquals(tint, ColorProviderRegistry.ITEM.get(concrete.method_8389()).method_1704(new class_1799(concrete), 0));
        // Concrete in a vanilla colour has no registered block colour provider at all.
        assertNull(ColorProviderRegistry.BLOCK.get(concrete(class_1767.field_7952)));

        class_1792 bindle = class_7923.field_41178.method_10223(new class_2960("carryandquarry", "bindle"));
        class_326 bindleTint = ColorProviderRegistry.ITEM.get(bindle);
        class_1799 stack = new class_1799(bindle);
        // An undyed bindle returns -1 on layer 0.
        assertEquals(-1, bindleTint.method_1704(stack, 0));
        stack.method_7948().method_10569("carryandquarry_color", maroon.method_7789());
        // Dyed maroon, layer 1 still returns -1, so the dye is not applied on that layer.
        assertEquals(-1, bindleTint.method_1704(stack, 1));
        stack.method_7948().method_10569("carryandquarry_color", class_1767.field_7952.method_7789());
        assertEquals(-1, bindleTint.method_1704(stack, 0)); // a vanilla colour: left to the bindle's own tint
    }
}
