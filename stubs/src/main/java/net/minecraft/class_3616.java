// Stand-in for Minecraft's LavaFluid (intermediary class_3616): lava, still (class_3618) and flowing (class_3617).
package net.minecraft;

public abstract class class_3616 extends class_3609 {
    @Override public class_3611 method_15750() { return class_3612.field_15907; }

    @Override public class_3611 method_15751() { return class_3612.field_15908; }

    @Override public class_1792 method_15774() { return class_1802.field_8187; }

    @Override public boolean method_15780(class_3611 fluid) { return fluid == class_3612.field_15908 || fluid == class_3612.field_15907; }

    @Override public class_2680 method_15790(class_3610 state) {
        return class_2246.field_10164.method_9564().method_11657(class_2404.field_11278, method_15741(state));
    }

    /** The overworld's lava pace: a tick every 30 game ticks, two levels lost per block. */
    @Override public int method_15789(class_4538 world) { return 30; }

    @Override protected int levelDecreasePerBlock(class_4538 world) { return 2; }

    /** Still lava: a source, level 8. */
    public static class class_3618 extends class_3616 {
        @Override public int method_15779(class_3610 state) { return 8; }

        @Override public boolean method_15793(class_3610 state) { return true; }
    }

    /** Flowing lava: a LEVEL property from 1 to 8. */
    public static class class_3617 extends class_3616 {
        @Override protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }

        @Override public int method_15779(class_3610 state) { return state.method_11654(field_15900); }

        @Override public boolean method_15793(class_3610 state) { return false; }
    }
}
