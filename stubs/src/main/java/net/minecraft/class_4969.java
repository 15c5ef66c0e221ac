// Stand-in for Minecraft's RespawnAnchorBlock (intermediary class_4969): holds 0 to 4 charges.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = class_2758.method_11867("charges", 0, 4);

    public class_4969(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_23153); }
}
