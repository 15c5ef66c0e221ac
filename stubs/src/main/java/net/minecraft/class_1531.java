// Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531): the six part rotations and whether it shows arms.
package net.minecraft;

/**
 * Unlike the vanilla armor stand, the hand getter here always gives the empty stack, so the stand
 * holds nothing in either hand. Setting a rotation or showArms only stores the field, without
 * syncing it through the data tracker.
 */
public class class_1531 extends class_1309 {
    private class_2379 head = new class_2379(0.0F, 0.0F, 0.0F);
    private class_2379 body = new class_2379(0.0F, 0.0F, 0.0F);
    private class_2379 leftArm = new class_2379(-10.0F, 0.0F, -10.0F);
    private class_2379 rightArm = new class_2379(-15.0F, 0.0F, 10.0F);
    private class_2379 leftLeg = new class_2379(-1.0F, 0.0F, -1.0F);
    private class_2379 rightLeg = new class_2379(1.0F, 0.0F, 1.0F);
    private boolean showArms;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }

    @Override public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }

    public boolean method_6929() { return showArms; }

    public void method_6913(boolean showArms) { this.showArms = showArms; }

    public class_2379 method_6921() { return head; }

    public class_2379 method_6923() { return body; }

    public class_2379 method_6930() { return leftArm; }

    public class_2379 method_6903() { return rightArm; }

    public class_2379 method_6917() { return leftLeg; }

    public class_2379 method_6900() { return rightLeg; }

    public void method_6919(class_2379 angle) { head = angle; }

    public void method_6927(class_2379 angle) { body = angle; }

    public void method_6910(class_2379 angle) { leftArm = angle; }

    public void method_6925(class_2379 angle) { rightArm = angle; }

    public void method_6909(class_2379 angle) { leftLeg = angle; }

    public void method_6926(class_2379 angle) { rightLeg = angle; }
}
