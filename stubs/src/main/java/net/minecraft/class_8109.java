// Stand-in for Minecraft's DamageSources (intermediary class_8109): makes the damage sources a level hands out.
package net.minecraft;

public class class_8109 {
    private final class_1282 fall = new class_1282("fall", null);
    private final class_1282 generic = new class_1282("generic", null);

    /** fall. */
    public class_1282 method_48827() { return fall; }

    /** generic. */
    public class_1282 method_48830() { return generic; }

    /** mobAttack. */
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }

    /** playerAttack. */
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker); }
}
