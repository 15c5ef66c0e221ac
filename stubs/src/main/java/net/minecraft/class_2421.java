// Stand-in for Minecraft's NetherWartBlock (intermediary class_2421): ages 0 to 3 on soul sand; a ripe wart drops 2 to
// 4 warts, a young one 1.
package net.minecraft;

import java.util.List;

public class class_2421 extends class_2248 {
    public static final class_2758 field_11306 = class_2758.method_11867("age", 0, 3);

    public class_2421(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11306); }

    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_27852(class_2246.field_10114);
    }

    @Override public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        int count = state.method_11654(field_11306) == 3 ? 2 + params.method_51863().method_8409().method_43048(3) : 1;
        return List.of(new class_1799(method_8389(), count));
    }
}
