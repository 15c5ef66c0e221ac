// Stand-in for Minecraft's SwordItem (intermediary class_1829): a tool whose attack damage adds its material's, given
// with its attack speed to the main hand.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1829 extends class_1831 {
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        this.attackDamage = attackDamage + material.method_8028();
        this.attributeModifiers = ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", this.attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
    }

    /** getAttackDamage. */
    public float method_8020() { return attackDamage; }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
