// Stand-in for Minecraft's MiningToolItem (intermediary class_1766): a tool suited to the blocks of one tag (the
// stand-in keeps no tool tiers).
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
    }

    @Override public boolean method_7856(class_2680 state) { return state.method_26164(effectiveBlocks); }
}
