// Stand-in for Minecraft's DamageSource (intermediary class_1282): the kind of damage and the entity behind it.
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 attacker;

    public class_1282(String name, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    /** getName: the damage type's message id. */
    public String method_5525() { return name; }

    /** getAttacker. */
    public class_1297 method_5529() { return attacker; }

    @Override public String toString() { return "DamageSource (" + name + ")"; }
}
