// Stand-in for Minecraft's Block (intermediary class_2248): properties, default state and the item it drops as.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    /** onLandedUpon: the fall ends on this block, and the entity takes its fall damage. */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        entity.method_5747(fallDistance, 1.0F, entity.method_48923().method_48827());
    }

    /** onSteppedOn: an entity walks on the block; plain blocks do nothing. */
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {}

    /** onEntityLand: stops the entity's vertical motion. */
    public void method_9502(class_1922 world, class_1297 entity) {
        class_243 v = entity.method_18798();
        entity.method_18800(v.field_1352, 0.0, v.field_1350);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { this.defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    /** createCuboidShape: a box given in sixteenths of a block. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** isShapeFullCube: the shape covers exactly the whole block. */
    public static boolean method_9614(class_265 shape) { return class_259.sameSpace(class_259.method_1077(), shape); }

    /** hasRandomTicks. */
    public boolean method_9542(class_2680 state) { return settings.randomTicks; }

    /** onPlaced: after a placer put the block down from the stack; plain blocks do nothing more. */
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}

    /** onBreak: just before a player's breaking removes the block (the game's break particles are not drawn here). */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {}

    /** getPickStack: the block's item. */
    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) { return new class_1799(this); }

    /** getDroppedStacks: what the block would drop there when broken with the tool. */
    public static java.util.List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        return state.method_26204().method_9560(state, new class_8567.class_8568(world));
    }

    /** dropStacks: what the block drops there, as item entities. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 server) method_9609(state, server, pos, world.method_8321(pos), null, class_1799.field_8037).forEach(stack -> method_9577(world, pos, stack));
    }

    /** sideCoversSmallSquare: the block's collision shape covers the middle two pixels square of its face on that side. */
    public static boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        return coversFace(world, pos, side, 7.0 / 16.0, 9.0 / 16.0);
    }

    /** Whether one box of the collision shape of the block at pos reaches its face on that side over the square min..max. */
    static boolean coversFace(class_1922 world, class_2338 pos, class_2350 side, double min, double max) {
        int axis = side.method_10148() != 0 ? 0 : side.method_10164() != 0 ? 1 : 2;
        boolean positive = side.method_10148() + side.method_10164() + side.method_10165() > 0;
        for (class_238 box : world.method_8320(pos).method_26220(world, pos).method_1090()) {
            double[] lo = {box.field_1323, box.field_1322, box.field_1321}, hi = {box.field_1320, box.field_1325, box.field_1324};
            if (positive ? hi[axis] < 1.0 : lo[axis] > 0.0) continue;
            boolean covers = true;
            for (int a = 0; a < 3; a++) if (a != axis && (lo[a] > min || hi[a] < max)) covers = false;
            if (covers) return true;
        }
        return false;
    }

    /** dropStack: the stack as an item entity in the middle of the block, on the server. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5, stack));
    }

    /** getStateWithProperties: this block's default state with the values of the properties both share. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2680 method_34725(class_2680 from) {
        class_2680 state = method_9564();
        for (class_2769 property : from.method_26204().method_9595().method_11659()) {
            if (state.method_28498(property)) state = state.method_11657(property, from.method_11654(property));
        }
        return state;
    }

    /** getTranslationKey: block.namespace.path. */
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    /** getName. */
    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); }

    /** getBlockFromItem: the block a block item places, else air. */
    public static class_2248 method_9503(class_1792 item) { return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124; }

    @Override public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
