// Stand-in for Fabric API's FabricEntityTypeBuilder: builds an entity type from a spawn group, a factory and a size.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18384(-1.0F, -1.0F);
    private int trackRangeChunks = 5;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /** How far (in chunks) clients are told about the entity; kept, though the stand-in has no clients to tell. */
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        this.trackRangeChunks = range;
        return this;
    }

    public class_1299<T> build() {
        return new class_1299<>(factory, spawnGroup, dimensions);
    }
}
