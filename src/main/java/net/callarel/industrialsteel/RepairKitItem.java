/*
 * Restores a quarter of an item's durability when used, consuming one kit unless the player is in
 * creative mode. The target is the stack in the other hand, or the most damaged worn armor when
 * the player is sneaking or that hand is empty; RepairKitLogic picks the armor and does the
 * arithmetic. The checks and the client-side result come first, and only the server changes the
 * stack, syncs the inventory and reports the new durability.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class RepairKitItem extends class_1792 {
    /**
     * Scan order for mostDamagedArmor; moreDamaged keeps the current pick on a tie, so the earlier
     * slot here wins.
     */
    private static final class_1304[] ARMOR_SLOTS = {
        class_1304.field_6169,
        class_1304.field_6174,
        class_1304.field_6172,
        class_1304.field_6166
    };

    public RepairKitItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (player.method_7325() || !player.method_5805()) {
            return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
        }
        class_1268 targetHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 stack = player.method_5715() ? mostDamagedArmor(player) : player.method_5998(targetHand);
        if (!player.method_5715() && stack.method_7960()) {
            stack = mostDamagedArmor(player);
        }
        // If a non-sneaking fallback to armor finds nothing damaged, the invalid message is shown,
        // since the message key depends only on sneaking.
        if (!stack.method_7986()) {
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43471(player.method_5715() ? "message.ideas.repair_kit.no_damaged_armor" : "message.ideas.repair_kit.invalid"), true);
            }
            return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
        }
        if (world.method_8608()) {
            return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
        }

        // With max durability 250 and damage 200, this restores 62, and the message reports 112 of
        // 250.
        int repaired = RepairKitLogic.repairQuarter(stack);
        if (repaired <= 0) {
            return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
        }

        if (!player.method_31549().field_7477) {
            player.method_5998(hand).method_7934(1);
        }
        // Marks the inventory as changed and pushes the open screen handler's contents, so the
        // client sees both the repaired stack and the used kit.
        player.method_31548().method_5431();
        player.field_7512.method_7623();
        player.method_7259(class_3468.field_15372.method_14956(this));
        world.method_8396(null, player.method_24515(), ToolEffectSounds.REPAIR_APPLY, class_3419.field_15248, 0.7f, 1.15f);
        player.method_7353(class_2561.method_43469(
            "message.ideas.repair_kit.repaired_item",
            repaired,
            stack.method_7964(),
            stack.method_7936() - stack.method_7919(),
            stack.method_7936()
        ), true);
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }

    private static class_1799 mostDamagedArmor(class_1657 player) {
        // Starts from the empty stack, so with no damaged armor the result is empty and the
        // caller's isDamaged check fails.
        class_1799 best = class_1799.field_8037;
        for (class_1304 slot : ARMOR_SLOTS) {
            best = RepairKitLogic.moreDamaged(best, player.method_6118(slot));
        }
        return best;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.ideas.repair_kit.tooltip.1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.ideas.repair_kit.tooltip.2").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("item.ideas.repair_kit.tooltip.3").method_27692(class_124.field_1062));
    }
}
