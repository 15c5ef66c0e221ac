// Stand-in for Minecraft's CowEntityModel (intermediary class_560): the vanilla cow's quadruped parts on a 64x32
// texture.
package net.minecraft;

/**
 * Builds the cow model's layer data: a horned head, a body turned a quarter turn about X, and one
 * leg shape reused at four pivots, on a 64x32 texture.
 */
public class class_560<T extends class_1297> extends class_597<T> {
    public class_560(class_630 root) { super(root, false, 10.0F, 4.0F, 2.0F, 2.0F, 24); }

    /** getTexturedModelData. */
    public static class_5607 method_31990() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F)
                .method_32101(22, 0).method_32097(-5.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F)
                .method_32101(22, 0).method_32097(4.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F), class_5603.method_32090(0.0F, 4.0F, -8.0F));
        root.method_32117("body", class_5606.method_32108().method_32101(18, 4).method_32097(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F)
                .method_32101(52, 0).method_32097(-2.0F, 2.0F, -8.0F, 4.0F, 6.0F, 1.0F), class_5603.method_32091(0.0F, 5.0F, 2.0F, (float) Math.PI / 2F, 0.0F, 0.0F));
        class_5606 leg = class_5606.method_32108().method_32101(0, 16).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        root.method_32117("right_hind_leg", leg, class_5603.method_32090(-4.0F, 12.0F, 7.0F));
        root.method_32117("left_hind_leg", leg, class_5603.method_32090(4.0F, 12.0F, 7.0F));
        root.method_32117("right_front_leg", leg, class_5603.method_32090(-4.0F, 12.0F, -6.0F));
        root.method_32117("left_front_leg", leg, class_5603.method_32090(4.0F, 12.0F, -6.0F));
        return class_5607.method_32110(data, 64, 32);
    }

    /** getHead. */
    public class_630 method_2800() { return head(); }
}
