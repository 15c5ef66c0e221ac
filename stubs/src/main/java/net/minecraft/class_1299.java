// Stand-in for Minecraft's EntityType (intermediary class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = register("item", null, class_1311.field_17715, 0.25F, 0.25F);
    public static final class_1299<class_1303> field_6044 = register("experience_orb", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_3222> field_6097 = register("player", null, class_1311.field_17715, 0.6F, 1.8F);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, class_1311.field_17715, 0.5F, 1.975F);
    public static final class_1299<class_1430> field_6085 = register("cow", class_1430::new, class_1311.field_6294, 0.9F, 1.4F);
    public static final class_1299<class_1438> field_6143 = register("mooshroom", class_1438::new, class_1311.field_6294, 0.9F, 1.4F);
    public static final class_1299<class_1472> field_6115 = register("sheep", class_1472::new, class_1311.field_6294, 0.9F, 1.3F);
    public static final class_1299<class_1498> field_6139 = register("horse", class_1498::new, class_1311.field_6294, 1.3964844F, 1.6F);
    /** Decorations are made at a wall position, not by their type. */
    public static final class_1299<class_1533> field_6043 = register("item_frame", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_5915> field_28401 = register("glow_item_frame", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_1534> field_6120 = register("painting", null, class_1311.field_17715, 0.5F, 0.5F);
    static {
        // A horse's base attributes (each horse rolls its own in the game; the stand-in keeps the base values).
        class_5135.register(field_6139, class_1308.method_26828().method_26868(class_5134.field_23716, 53.0)
                .method_26868(class_5134.field_23719, 0.225).method_26867(class_5134.field_23728).method_26866());
    }


    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory, group, class_4048.method_18384(width, height)));
    }

    /** create: a new entity of this type in the level (not yet added to it), or null for types made otherwise. */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    public class_4048 method_18386() { return dimensions; }

    public class_1311 method_5891() { return spawnGroup; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "EntityType" : id.toString();
    }

    /** Stand-in for EntityType.EntityFactory (intermediary class_4049). */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
