// Stand-in for Minecraft's MooshroomEntityRenderer (intermediary class_926): the cow model, the red mooshroom texture
// (the stand-in's mooshrooms have no brown kind) and the mushroom feature.
package net.minecraft;

public class class_926 extends class_927<class_1438, class_560<class_1438>> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/cow/red_mooshroom.png");

    public class_926(class_5617.class_5618 context) {
        super(context, new class_560<>(class_560.method_31990().method_32109()), 0.7F);
        method_4046(new class_991<>(this, context.method_43337()));
    }

    @Override public class_2960 method_3931(class_1438 entity) { return TEXTURE; }
}
