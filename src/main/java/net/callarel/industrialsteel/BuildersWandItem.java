/*
 * An item that copies the clicked block into a 3×3 layer just outside the clicked face.
 * method_7884 first checks the player and the source block. It then walks OFFSETS in order, asking
 * BuildersWandPlacement whether each cell can take the block and, for players without field_7477,
 * which inventory stack pays for it. The number placed is capped by the wand's remaining
 * durability, and the wand is charged once for the whole batch at the end.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3726;
import net.minecraft.class_5712;

public final class BuildersWandItem extends class_1792 {
    /**
     * Offsets are given along u and v: the centre first, then the four edge cells, then the four
     * corners. A small budget therefore fills the centre and edges before any corner.
     */
    private static final int[][] OFFSETS = {{0,0}, {-1,0}, {1,0}, {0,-1}, {0,1}, {-1,-1}, {1,-1}, {-1,1}, {1,1}};

    public BuildersWandItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // Falls through with field_5811 when there is no player, the player passes method_7325, or
        // field_7476 is not set.
        if (player == null || player.method_7325() || !player.method_31549().field_7476) return class_1269.field_5811;
        class_1937 world = context.method_8045();
        class_2338 origin = context.method_8037();
        class_2350 side = context.method_8038();
        class_1799 wand = context.method_8041();
        // A failed position, face-edit or modify check on the clicked block returns field_5814.
        if (!BuildersWandPlacement.isAccessible(world, origin) || !player.method_7343(origin, side, wand) || !world.method_8505(player, origin)) return class_1269.field_5814;
        class_2680 source = world.method_8320(origin);
        // Rejects a source that has a block entity, is not in its default state, fails
        // method_26234, or whose item form is not a class_1747. The warning is sent only when
        // method_8608 is false, but both sides return field_5812.
        if (source.method_31709() || !source.equals(source.method_26204().method_9564()) || !source.method_26234(world, origin) || !(source.method_26204().method_8389() instanceof class_1747)) {
            if (!world.method_8608()) player.method_7353(class_2561.method_43470("Builder's Wand needs a plain, default-state full block.").method_27692(class_124.field_1054), true);
            return class_1269.field_5812;
        }
        // Past the checks, the method_8608 side stops with field_5812, so placement, inventory and
        // wand changes happen only on the other side.
        if (world.method_8608()) return class_1269.field_5812;
        // Two directions spanning the plane perpendicular to the clicked face
        class_2350 u = side.method_10166() == class_2350.class_2351.field_11048 ? class_2350.field_11035 : class_2350.field_11034;
        // u is field_11035 for field_11048 faces and field_11034 otherwise; v is field_11035 for
        // field_11052 faces and field_11036 otherwise. In all three cases u and v differ.
        class_2350 v = side.method_10166() == class_2350.class_2351.field_11052 ? class_2350.field_11035 : class_2350.field_11036;
        // anchor is the cell directly in front of the clicked face, and the 3×3 layer is centred
        // on it.
        class_2338 anchor = origin.method_10093(side);
        class_2248 block = source.method_26204();
        class_3726 shapeContext = class_3726.method_16195(player);
        // With field_7477 the cap is 9; otherwise it is method_7936 minus method_7919, limited to
        // 9. For example, 250 minus 246 leaves 4, so at most 4 blocks are placed.
        int maxPlace = player.method_31549().field_7477 ? OFFSETS.length : Math.min(OFFSETS.length, wand.method_7936() - wand.method_7919());
        int placed = 0;
        for (int[] offset : OFFSETS) {
            if (placed >= maxPlace) break;
            class_2338 target = anchor.method_10079(u, offset[0]).method_10079(v, offset[1]);
            // A skipped cell costs nothing. The permission lambda runs only after canPlace's
            // position checks pass.
            if (!BuildersWandPlacement.canPlace(world, source, target, shapeContext, () -> world.method_8505(player, target) && player.method_7343(target, side, wand))) continue;
            // The supply is searched again for each block, so placement moves on to the next
            // matching stack once one is emptied. An empty result ends the loop, because no later
            // cell could be paid for either.
            class_1799 supply = player.method_31549().field_7477 ? class_1799.field_8037 : BuildersWandPlacement.findSupply(player.method_31548(), player.method_6079(), block);
            if (!player.method_31549().field_7477 && supply.method_7960()) break;
            // The supply is reduced and the game event emitted only when method_8652, given flag
            // 3, reports success.
            if (world.method_8652(target, source, 3)) {
                if (!player.method_31549().field_7477) supply.method_7934(1);
                world.method_33596(player, class_5712.field_28164, target);
                placed++;
            }
        }
        // When nothing was placed, the wand is not charged and a message is shown, yet field_5812
        // is still returned.
        if (placed == 0) {
            player.method_7353(class_2561.method_43470("No safe, permitted space or matching blocks available.").method_27692(class_124.field_1054), true);
            return class_1269.field_5812;
        }
        if (!player.method_31549().field_7477) wand.method_7956(placed, player, entity -> entity.method_20236(context.method_20287()));
        // These calls follow the direct changes made to inventory stacks above.
        player.method_31548().method_5431();
        player.field_7512.method_7623();
        player.method_7259(class_3468.field_15372.method_14956(this));
        world.method_8396(null, anchor, source.method_26231().method_10598(), class_3419.field_15245, 0.8F, 0.95F);
        player.method_7353(class_2561.method_43470("Placed " + placed + " blocks.").method_27692(class_124.field_1075), true);
        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.ideas.builders_wand.tooltip").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.ideas.builders_wand.supply").method_27692(class_124.field_1063));
    }
}
