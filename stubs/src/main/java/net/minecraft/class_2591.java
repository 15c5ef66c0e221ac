// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): a factory and the blocks it accepts.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    /**
     * The bed factory gives null here, whereas the game's bed type makes a bed block entity.
     */
    public static final class_2591<class_2586> field_11910 = create("bed", (pos, state) -> null, class_2246.field_10120);
    public static final class_2591<class_2586> field_11905 = create("banner", (pos, state) -> new class_2586(class_2591.field_11905, pos, state),
            class_2246.field_10154, class_2246.field_10202);
    /**
     * Every shulker box made here has a null colour; the game's takes its colour from the block.
     */
    public static final class_2591<class_2627> field_11896 = create("shulker_box", (pos, state) -> new class_2627(null, pos, state),
            class_2246.field_10603, class_2246.field_10199);
    public static final class_2591<class_2595> field_11914 = create("chest", class_2595::new, class_2246.field_10034);
    public static final class_2591<class_2601> field_11887 = create("dispenser", class_2601::new, class_2246.field_10200);
    public static final class_2591<class_7716> field_40330 = create("chiseled_bookshelf", class_7716::new, class_2246.field_40276);
    public static final class_2591<class_2625> field_11911 = create("sign", class_2625::new, class_2246.field_10121);
    /** The barrel's type; the vanilla barrel block is not in the stand-in, so only the blocks mods add to it are accepted. */
    public static final class_2591<class_3719> field_16411 = create("barrel", class_3719::new);
    public static final class_2591<class_3866> field_11903 = create("furnace", class_3866::new, class_2246.field_10181);


    private final class_5559<? extends T> factory;
    private final Set<class_2248> field_19315;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.field_19315 = blocks;
    }

    private static <T extends class_2586> class_2591<T> create(String id, class_5559<? extends T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, new class_2960(id), new class_2591<>(factory, Set.of(blocks)));
    }

    public boolean method_20526(class_2680 state) { return field_19315.contains(state.method_26204()); }

    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

    /** Stand-in for BlockEntityType.BlockEntityFactory (intermediary class_5559). */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
