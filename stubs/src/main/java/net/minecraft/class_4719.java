// Stand-in for Minecraft's WoodType (intermediary class_4719): a wood's name, block set and sounds.
package net.minecraft;

public record class_4719(String comp_1299, class_8177 comp_1300, class_2498 comp_1301, class_2498 comp_1302,
        class_3414 comp_1303, class_3414 comp_1304) {
    public static final class_4719 field_21676 = new class_4719("oak", class_8177.field_42823, class_2498.field_11547,
            class_2498.field_11547, class_3414.method_47908(new class_2960("block.fence_gate.close")),
            class_3414.method_47908(new class_2960("block.fence_gate.open")));
}
