// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): a player's use of a block, in
// the game's order (Fabric's callback, the block's own use unless sneaking with items, then the item's use).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) { this.field_14008 = player; }

    /** isSurvivalLike: survival or adventure; the stand-in's players are creative or survival, by their abilities. */
    public boolean method_14267() { return !field_14008.method_31549().field_7477; }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        boolean bypass = player.method_5715() && (!player.method_6047().method_7960() || !player.method_6079().method_7960());
        if (!bypass) {
            result = world.method_8320(hit.method_17777()).method_26174(world, player, hand, hit);
            if (result.method_23665()) return result;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        class_1838 context = new class_1838(player, hand, hit);
        if (player.method_7337()) {
            int count = stack.method_7947();
            result = stack.method_7981(context);
            stack.method_7939(count);
            return result;
        }
        return stack.method_7981(context);
    }
}
