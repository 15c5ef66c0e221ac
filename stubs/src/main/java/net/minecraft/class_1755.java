// Stand-in for Minecraft's BucketItem (intermediary class_1755): a bucket holding a fluid (the empty fluid for the
// empty bucket).
package net.minecraft;

public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /** The fluid this bucket holds. */
    public class_3611 fluid() { return fluid; }

    /**
     * use: a filled bucket places its fluid where the player looks (in the block looked at when that can be replaced,
     * else against its side) and is emptied, unless the player is creative. (The stand-in's empty bucket takes up no
     * fluid here.)
     */
    @Override public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (fluid == class_3612.field_15906) return class_1271.method_22430(stack);
        class_3965 hit = method_7872(world, user, class_3959.class_242.field_1348);
        if (hit.method_17783() != class_239.class_240.field_1332) return class_1271.method_22430(stack);
        class_2338 pos = hit.method_17777();
        if (!world.method_8320(pos).method_45474()) pos = pos.method_10093(hit.method_17780());
        if (!world.method_8320(pos).method_45474()) return new class_1271<>(class_1269.field_5814, stack);
        world.method_8652(pos, fluid.method_15785().method_15759(), 11);
        return new class_1271<>(class_1269.field_5812, user.method_31549().field_7477 ? stack : new class_1799(class_1802.field_8550));
    }
}
