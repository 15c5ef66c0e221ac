// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): a player's use of a block, in
// the game's order (Fabric's callback, the block's own use unless sneaking with items, then the item's use).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) { this.field_14008 = player; }

    /** isSurvivalLike: survival or adventure; the stand-in's players are creative or survival, by their abilities. */
    public boolean method_14267() { return !field_14008.method_31549().field_7477; }

    /**
     * tryBreakBlock: Fabric's PlayerBlockBreakEvents.BEFORE may stop it; the block hears the player breaks it, gives
     * way to the fluid it held, AFTER fires, and out of creative it drops what it drops with the held tool (the
     * stand-in has no tool tiers: every player may harvest every block).
     */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = field_14008.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, field_14008, pos, state, blockEntity)) return false;
        state.method_26204().method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (removed) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, field_14008, pos, state, blockEntity);
        if (removed && !field_14008.method_7337()) {
            class_2248.method_9609(state, world, pos, blockEntity, field_14008, field_14008.method_6047())
                    .forEach(stack -> class_2248.method_9577(world, pos, stack));
        }
        return true;
    }

    /**
     * interactItem: Fabric's UseItemCallback first; then the player uses the held stack in the air (none while the item
     * cools down); the stack the use hands back takes the hand's place, and an emptied stack leaves the hand.
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> callback = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (callback.method_5467() != class_1269.field_5811) return callback.method_5467();
        if (player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        class_1799 after = result.method_5466();
        if (after != stack) player.method_6122(hand, after);
        if (after.method_7960() && !player.method_6115()) player.method_6122(hand, class_1799.field_8037);
        return result.method_5467();
    }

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
