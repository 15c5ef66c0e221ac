// Stand-in for Minecraft's MooshroomEntity (intermediary class_1438): a cow that shears back into a cow.
package net.minecraft;

public class class_1438 extends class_1430 {
    public class_1438(class_1299<? extends class_1438> type, class_1937 world) { super(type, world); }

    /** interactMob: shears shear an adult (and wear the shears); anything else as for a cow. */
    @Override public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_31574(class_1802.field_8868) && method_27072()) {
            method_6636(class_3419.field_15248);
            if (!method_37908().method_8608()) stack.method_7956(1, player, p -> p.method_20236(hand));
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    /** isShearable: adults. */
    public boolean method_27072() { return method_5805() && !method_6109(); }

    /**
     * sheared: the mooshroom turns into a cow. (The stand-in names no shear sound, particle or mushroom of the vanilla
     * red and brown mooshrooms, so it plays and drops none.)
     */
    public void method_6636(class_3419 shearedSoundCategory) {
        method_29243(class_1299.field_6085, false);
    }
}
