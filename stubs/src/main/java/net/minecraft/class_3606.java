// Stand-in for Minecraft's EmptyFluid (intermediary class_3606): no fluid.
package net.minecraft;

public class class_3606 extends class_3611 {
    @Override public class_1792 method_15774() { return class_1802.field_8162; }

    @Override public boolean method_15793(class_3610 state) { return false; }

    @Override public int method_15779(class_3610 state) { return 0; }

    @Override public class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }

    @Override public int method_15789(class_4538 world) { return 0; }

    @Override protected boolean method_15794() { return true; }
}
