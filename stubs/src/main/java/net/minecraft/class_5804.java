// Stand-in for Minecraft's CaveVinesHeadBlock (intermediary class_5804): the lowest part of hanging cave vines, with
// or without glow berries.
package net.minecraft;

public class class_5804 extends class_2248 {
    public class_5804(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_28716, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_28716); }
}
