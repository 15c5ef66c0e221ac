/*
 * Checks the exact text lines the mod's tooltip callbacks add to item stacks. Each check builds a
 * stack, optionally sets damage or nested tag data on it, and compares every tooltip line after
 * the first with an expected list. The static block starts the test server before any stack is
 * built, so that registry lookups in stack() can resolve mod ids such as "ideas:and_gate".
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import game.TestGame;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** H17: the tooltip callbacks add food stats, interaction hints, stored contents, durability, anvil cost and help. */
class TooltipsTest {
    static {
        TestGame.server();
    }

    private static List<String> tooltip(class_1799 stack) {
        // The first returned line is dropped, so each expected list holds only the lines after it.
        // A stack with nothing added therefore yields an empty list, as the dirt case checks.
        return stack.method_7950(null, () -> false).stream().skip(1).map(class_2561::getString).toList();
    }

    /**
     * Looks the id up in the registry and wraps the result in a new stack. The cast to class_1935
     * selects the constructor that takes that type.
     */
    private static class_1799 stack(String id) { return new class_1799((class_1935) class_7923.field_41178.method_10223(new class_2960(id))); }

    @Test
    void foodHintsDurabilityContentsHiveAndAnvilCost() {
        assertEquals(List.of("Food: +3 hunger, +3.6 saturation", "IDEAS shortcuts", "- Sneak-use a composter to process this stack quickly.",
                "- Sneak-use mature crops empty-handed to harvest and replant nearby matches."), tooltip(new class_1799(class_1802.field_8179)));

        class_1799 shears = new class_1799(class_1802.field_8868);
        // Worked numbers: 215 damage on a durability of 238 leaves 23, and 23 / 238 is about 9.7%,
        // which appears as 10% in the expected line.
        shears.method_7974(215);
        // The RepairCost value written into the stack's tag is what the last expected line reports
        // as the prior-work penalty of 3.
        shears.method_7948().method_10569("RepairCost", 3);
        assertEquals(List.of("IDEAS shortcuts", "- Sneak-use a sheep to shear up to 16 nearby sheep.", "Durability: 23 / 238 (10%)",
                "Anvil prior-work penalty: 3"), tooltip(shears));

        class_1799 chest = stack("minecraft:chest");
        class_2499 items = new class_2499();
        // Two saved entries of 5 and 1 give the expected "2 occupied slots, 6 items".
        items.add(new class_1799(class_1802.field_8600, 5).method_7953(new class_2487()));
        items.add(new class_1799(class_1802.field_8600, 1).method_7953(new class_2487()));
        class_2499 bees = new class_2499();
        // One empty compound in the Bees list counts as one occupant, against the capacity of 3 in
        // the expected line.
        bees.add(new class_2487());
        chest.method_7911("BlockEntityTag").method_10566("Items", items);
        chest.method_7911("BlockEntityTag").method_10566("Bees", bees);
        assertEquals(List.of("Contents: 2 occupied slots, 6 items", "Hive occupants: 1 / 3"), tooltip(chest));
        // Replacing Items with an empty list turns the contents line into "empty", which is still
        // the first line.
        chest.method_7911("BlockEntityTag").method_10566("Items", new class_2499());
        assertEquals("Contents: empty", tooltip(chest).get(0));
    }

    @Test
    void redstoneComponentsExplainThemselves() {
        assertEquals(List.of("Outputs 15 only while both side inputs are powered.", "Rear and side inputs; power exits the front.",
                "Right-click to inspect live signal strengths.", "Sneak-right-click to rotate the output clockwise."), tooltip(stack("ideas:and_gate")));
        assertEquals(List.of("A precision part used by logic components."), tooltip(stack("ideas:logic_wafer")));
        assertEquals(List.of("A colored lamp controlled by redstone power.", "Emits light level 15 while powered."), tooltip(stack("ideas:red_signal_lamp")));
        assertEquals(List.of(), tooltip(stack("minecraft:dirt")));
    }
}
