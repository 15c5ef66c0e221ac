// Stand-in for Minecraft's FarmlandBlock (intermediary class_2344): tilled soil with its moisture (0 to 7).
package net.minecraft;

public class class_2344 extends class_2248 {
    public class_2344(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12510); }
}
