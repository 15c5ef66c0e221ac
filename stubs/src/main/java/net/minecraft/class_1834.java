// Stand-in for Minecraft's ToolMaterials (intermediary class_1834): the vanilla tool tiers the stand-in's tools use.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8923(2, 250, 6.0F, 2.0F, 14);

    private final int miningLevel, durability, enchantability;
    private final float miningSpeed, attackDamage;

    class_1834(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override public int method_8025() { return durability; }

    @Override public float method_8027() { return miningSpeed; }

    @Override public float method_8028() { return attackDamage; }

    @Override public int method_8024() { return miningLevel; }

    @Override public int method_8026() { return enchantability; }

    /** Iron tools are repaired with iron ingots. */
    @Override public class_1856 method_8023() { return class_1856.method_8091(class_1802.field_8620); }
}
