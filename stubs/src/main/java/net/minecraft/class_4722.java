// Stand-in for Minecraft's TexturedRenderLayers (intermediary class_4722): the shulker box atlas and its materials.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public final class class_4722 {
    public static final class_2960 field_21704 = new class_2960("textures/atlas/shulker_boxes.png");
    public static final class_4730 field_21705 = new class_4730(field_21704, new class_2960("entity/shulker/shulker"));
    public static final List<class_4730> field_21706 = Arrays.stream(class_1767.values()).limit(16)
            .map(color -> new class_4730(field_21704, new class_2960("entity/shulker/shulker_" + color.method_7792()))).toList();

    private class_4722() {}
}
