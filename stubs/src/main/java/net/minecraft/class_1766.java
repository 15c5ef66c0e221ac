// Stand-in for Minecraft's MiningToolItem (intermediary class_1766): a tool suited to the blocks of one tag (the
// stand-in keeps no tool tiers).
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    private final float miningSpeed;
    private final com.google.common.collect.Multimap<class_1320, class_1322> attributeModifiers;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
        this.miningSpeed = material.method_8027();
        this.attributeModifiers = com.google.common.collect.ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Tool modifier", attackDamage + material.method_8028(), class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Tool modifier", attackSpeed, class_1322.class_1323.field_6328));
    }

    @Override public boolean method_7856(class_2680 state) { return state.method_26164(effectiveBlocks); }

    /** getMiningSpeedMultiplier: the material's speed on the blocks of its tag. */
    @Override public float method_7865(class_1799 stack, class_2680 state) { return state.method_26164(effectiveBlocks) ? miningSpeed : 1.0F; }

    /** getAttributeModifiers: attack damage (the tool's plus its material's) and speed in the main hand. */
    @Override public com.google.common.collect.Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
