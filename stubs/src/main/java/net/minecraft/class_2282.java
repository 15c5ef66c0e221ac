// Stand-in for Minecraft's CocoaBlock (intermediary class_2282): a pod facing its trunk, ages 0 to 2; a ripe pod drops
// 3 beans, a young one 1.
package net.minecraft;

import java.util.List;

public class class_2282 extends class_2383 {
    public static final class_2758 field_10779 = class_2758.method_11867("age", 0, 2);

    public class_2282(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_10779); }

    @Override public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        return List.of(new class_1799(method_8389(), state.method_11654(field_10779) == 2 ? 3 : 1));
    }
}
