// Stand-in for Minecraft's BlockSetType (intermediary class_8177): whether doors of the set open by hand, and its
// sounds.
package net.minecraft;

public record class_8177(String comp_1288, boolean comp_1289, class_2498 comp_1290, class_3414 comp_1291,
        class_3414 comp_1292, class_3414 comp_1293, class_3414 comp_1294, class_3414 comp_1295, class_3414 comp_1296,
        class_3414 comp_1297, class_3414 comp_1298) {
    /**
     * Minecraft registers each set type so that its stream of all types lists it; this stub keeps
     * no such list.
     */
    public static final class_8177 field_42819 = vanilla("iron", false, class_2498.field_11533, "iron_door", "iron_trapdoor",
            "metal_pressure_plate", "stone_button");
    public static final class_8177 field_42823 = vanilla("oak", true, class_2498.field_11547, "wooden_door", "wooden_trapdoor",
            "wooden_pressure_plate", "wooden_button");

    /** A vanilla set: the block.DOOR.close/open, block.TRAPDOOR.close/open, block.PLATE.click_off/on, block.BUTTON.click_off/on sounds. */
    private static class_8177 vanilla(String name, boolean openByHand, class_2498 group, String door, String trapdoor, String plate, String button) {
        return new class_8177(name, openByHand, group, sound(door, "close"), sound(door, "open"), sound(trapdoor, "close"),
                sound(trapdoor, "open"), sound(plate, "click_off"), sound(plate, "click_on"), sound(button, "click_off"),
                sound(button, "click_on"));
    }

    private static class_3414 sound(String block, String kind) {
        return class_3414.method_47908(new class_2960("block." + block + "." + kind));
    }
}
