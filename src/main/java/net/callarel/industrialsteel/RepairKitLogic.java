/*
 * Computes how much durability a kit restores and which of two stacks is more worn.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1799;

/** Damage arithmetic used by the Repair Kit. */
final class RepairKitLogic {
    private RepairKitLogic() { }

    static int repairQuarter(class_1799 stack) {
        if (!stack.method_7986()) {
            return 0;
        }
        int before = stack.method_7919();
        // Restores a quarter of max durability, at least 1; damage never drops below 0, and the
        // return value is what was actually removed, for example 10 for damage 10 of max 100.
        int repair = Math.max(1, stack.method_7936() / 4);
        stack.method_7974(Math.max(0, before - repair));
        return before - stack.method_7919();
    }

    static class_1799 moreDamaged(class_1799 current, class_1799 candidate) {
        if (!candidate.method_7986()) {
            return current.method_7986() ? current : class_1799.field_8037;
        }
        if (!current.method_7986()) {
            return candidate;
        }
        // Compares damage/maxDamage ratios by cross-multiplying.
        long candidateWorn = (long)candidate.method_7919() * current.method_7936();
        // Using long keeps large products from overflowing int; comparing 30/100 with 20/50 gives
        // 1500 against 2000, so current wins.
        long currentWorn = (long)current.method_7919() * candidate.method_7936();
        return candidateWorn > currentWorn ? candidate : current;
    }
}
