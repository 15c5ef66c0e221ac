/*
 * Builds and animates the capybara's block model on a 64 by 64 texture. The adult and baby layers
 * share one geometry builder, and size differences are left to the renderer.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_597;
import net.minecraft.class_630;

public final class CapybaraModel extends class_597<Capybara> {
    public static final class_5601 ADULT_LAYER = new class_5601(new class_2960("ideas", "capybara"), "main");
    /**
     * Shares the adult layer's identifier and differs only in the second name.
     */
    public static final class_5601 BABY_LAYER = new class_5601(new class_2960("ideas", "capybara"), "baby");

    public CapybaraModel(class_630 root) {
        super(root, false, 8.0F, 4.0F, 2.0F, 2.0F, 24);
    }

    @Override
    public void method_2819(Capybara entity, float walk, float amount, float age, float yaw, float pitch) {
        super.method_2819(entity, walk, amount, age, yaw, pitch);
        // Runs after the parent animation, so whatever super sets in field_3448 is overridden on
        // every call.
        field_3448 = false;
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();
        // The rotation of -0.0873 radians tilts the body about 5 degrees about the x axis around
        // its pivot at height 20.
        root.method_32117("body", class_5606.method_32108().method_32101(1, 1).method_32097(-5.0F, -7.0F, -8.0F, 10.0F, 7.0F, 14.0F), class_5603.method_32091(0.0F, 20.0F, 0.0F, -0.0873F, 0.0F, 0.0F));
        class_5610 head = root.method_32117("head", class_5606.method_32108().method_32101(0, 22).method_32097(-4.0F, -6.0F, -9.0F, 8.0F, 8.0F, 10.0F), class_5603.method_32090(0.0F, 14.0F, -5.0F));
        // The ears are children of the head, so they follow its rotation. They are tilted
        // unevenly, by -0.1309 and 0.1745 radians.
        head.method_32117("right_ear", class_5606.method_32108().method_32101(6, 9).method_32097(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), class_5603.method_32091(-3.5F, -6.0F, -1.0F, 0.0F, 0.0F, -0.1309F));
        head.method_32117("left_ear", class_5606.method_32108().method_32101(0, 9).method_32097(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), class_5603.method_32091(3.5F, -6.0F, -1.0F, 0.0F, 0.0F, 0.1745F));
        addLeg(root, "right_hind_leg", 35, 0, -2.5F, 4.5F);
        addLeg(root, "left_hind_leg", 26, 22, 2.5F, 4.5F);
        addLeg(root, "right_front_leg", 36, 28, -2.5F, -5.5F);
        addLeg(root, "left_front_leg", 0, 0, 2.5F, -5.5F);
        return class_5607.method_32110(mesh, 64, 64);
    }

    public static class_5607 createBabyLayer() {
        // Returns the adult geometry unchanged; babies differ only through the 0.55 scale in the
        // renderer.
        return createBodyLayer();
    }

    private static void addLeg(class_5610 root, String name, int textureX, int textureY, float x, float z) {
        // Each leg is a 3 by 6 by 3 box hanging from a pivot at height 18, so it reaches down to
        // 24.
        root.method_32117(name, class_5606.method_32108().method_32101(textureX, textureY).method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), class_5603.method_32090(x, 18.0F, z));
    }
}
