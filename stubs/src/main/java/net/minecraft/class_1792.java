// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Block -> its block item, filled as block items are made. */
    public static final Map<class_2248, class_1792> field_8003 = new IdentityHashMap<>();

    private final int maxCount;
    private final class_1792 recipeRemainder;
    private final int maxDamage;
    private final class_4174 foodComponent;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.recipeRemainder = settings.recipeRemainder;
        this.maxDamage = settings.maxDamage;
        this.foodComponent = settings.foodComponent;
    }

    public static int method_7880(class_1792 item) { return item == null ? 0 : class_7923.field_41178.method_10206(item); }

    public static class_1792 method_7875(int rawId) { return class_7923.field_41178.method_10200(rawId); }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    /** use: what using the item in the air does; plain items pass. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public int method_7882() { return maxCount; }

    /** getFoodComponent: null for what is not food. */
    public class_4174 method_19264() { return foodComponent; }

    /** getMaxUseTime: ticks of use before the item is finished; plain items are not used over time. */
    public int method_7881(class_1799 stack) { return 0; }

    /** getUseAction. */
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

    /** finishUsing: the stack left in the hand when the use is done. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

    /** usageTick: each tick while the item is being used. */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}

    /** onStoppedUsing: the user let go before the use finished. */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}

    /** hasGlint: no enchantments in the stand-in, so no glint. */
    public boolean method_7886(class_1799 stack) { return false; }

    /** inventoryTick: each tick the stack is in an entity's inventory. */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    /** getRecipeRemainder. */
    public class_1792 method_7858() { return recipeRemainder; }

    public int method_7841() { return maxDamage; }

    public boolean method_7846() { return maxDamage > 0; }

    /** isItemBarVisible: a damaged stack shows its durability bar. */
    public boolean method_31567(class_1799 stack) { return stack.method_7986(); }

    /** getItemBarStep: 0 to 13, the durability left. */
    public int method_31569(class_1799 stack) { return Math.round(13.0F - stack.method_7919() * 13.0F / maxDamage); }

    /** getItemBarColor: from green (whole) to red (worn out). */
    public int method_31571(class_1799 stack) {
        float left = Math.max(0.0F, (maxDamage - (float) stack.method_7919()) / maxDamage);
        return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    /**
     * raycast: what the player looks at within 5 blocks of the eyes: the first block with an outline, or a fluid the
     * handling stops at, hit on the side the ray entered; else a miss at the ray's end.
     */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 start = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
        class_243 look = player.method_5720();
        class_2338 last = class_2338.method_49638(start);
        for (int i = 1; i <= 100; i++) {
            class_243 at = start.method_1019(look.method_1021(i * 0.05));
            class_2338 pos = class_2338.method_49638(at);
            if (pos.equals(last)) continue;
            class_2680 state = world.method_8320(pos);
            if (!state.method_26218(world, pos).method_1110() || fluidHandling.handles(state.method_26227())) {
                class_2350 side = class_2350.field_11036;
                double best = -2;
                for (class_2350 d : class_2350.values()) {
                    boolean crossed = d.method_10148() != 0 ? last.method_10263() != pos.method_10263()
                            : d.method_10164() != 0 ? last.method_10264() != pos.method_10264() : last.method_10260() != pos.method_10260();
                    double facing = -(d.method_10148() * look.field_1352 + d.method_10164() * look.field_1351 + d.method_10165() * look.field_1350);
                    if (crossed && facing > best) {
                        best = facing;
                        side = d;
                    }
                }
                return new class_3965(at, side, pos, false);
            }
            last = pos;
        }
        class_243 end = start.method_1019(look.method_1021(5.0));
        return class_3965.method_17778(end, class_2350.field_11036, class_2338.method_49638(end));
    }

    /** isSuitableFor: whether this item is the right tool to harvest the state. */
    public boolean method_7856(class_2680 state) { return false; }

    /** The vanilla ids of the main-hand attack damage and attack speed modifiers. */
    protected static final java.util.UUID field_8006 = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final java.util.UUID field_8001 = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    /** getAttributeModifiers: what the item gives its holder in the slot; a plain item gives nothing. */
    public com.google.common.collect.Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return com.google.common.collect.ImmutableMultimap.of();
    }

    /** getMiningSpeedMultiplier: a plain item mines at hand speed. */
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0F; }

    /** canRepair: whether the ingredient mends the stack in an anvil; a plain item is mended by nothing. */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }

    /** getTranslationKey: item.namespace.path. */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public String method_7866(class_1799 stack) { return method_7876(); }

    /** getName(stack). */
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); }

    /** appendTooltip. */
    public void method_7851(class_1799 stack, class_1937 world, java.util.List<class_2561> tooltip, class_1836 context) {}

    @Override public class_1792 method_8389() { return this; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        class_1792 recipeRemainder;
        class_4174 foodComponent;

        /** food. */
        public class_1793 method_19265(class_4174 foodComponent) {
            this.foodComponent = foodComponent;
            return this;
        }

        /** recipeRemainder: what is left in the crafting grid (an empty bucket for a filled one). */
        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamage: a damageable item stacks to one. */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7898(int maxDamage) { return this.maxDamage == 0 ? method_7895(maxDamage) : this; }

        boolean fireproof;

        /** fireproof: the item's entity survives fire and lava. */
        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

    }
}
