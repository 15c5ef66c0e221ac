// Stand-in for Minecraft's ChestBlock (intermediary class_2281): a block whose entity type is given, with a facing and a
// chest type (single here).
package net.minecraft;

import java.util.function.Supplier;

public class class_2281 extends class_2237 {
    protected final Supplier<class_2591<? extends class_2595>> field_31057;

    public static final class_2753 field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12506;

    public class_2281(class_4970.class_2251 settings, Supplier<class_2591<? extends class_2595>> entityTypeSupplier) {
        super(settings);
        this.field_31057 = entityTypeSupplier;
        method_9590(method_9564().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10768, field_10770);
    }

    /** getFacing: towards the other half of a double chest. */
    public static class_2350 method_9758(class_2680 state) {
        class_2350 facing = state.method_11654(field_10768);
        return state.method_11654(field_10770) == class_2745.field_12574 ? facing.method_10170() : facing.method_10160();
    }

    /**
     * getInventory: the chest's slots, or null while a solid block above blocks it (unless ignored). The stand-in
     * makes no double chests, so each half is its own inventory.
     */
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return null;
        if (!ignoreBlocked && world.method_8320(pos.method_10084()).method_26212(world, pos.method_10084())) return null;
        return chest;
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return field_31057.get().method_11032(pos, state); }
}
