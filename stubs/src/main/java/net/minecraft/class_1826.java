// Stand-in for Minecraft's SpawnEggItem (intermediary class_1826): used on a block, it spawns its entity type on the
// side clicked.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> SPAWN_EGGS = new IdentityHashMap<>();
    private final class_1299<?> type;
    private final int primaryColor, secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        SPAWN_EGGS.put(type, this);
    }

    /** getColor: the base colour for layer 0, the spots' for layer 1. */
    public int method_8016(int tintIndex) { return tintIndex == 0 ? primaryColor : secondaryColor; }

    /** forEntity. */
    public static class_1826 method_8019(class_1299<?> type) { return SPAWN_EGGS.get(type); }

    /** getEntityType (the stand-in's eggs keep no entity data in NBT). */
    public class_1299<?> method_8015(class_2487 nbt) { return type; }

    /** useOnBlock: the entity appears on the clicked side (in the block itself if it has no collision). */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218 serverWorld)) return class_1269.field_5812;
        class_2338 pos = context.method_8037();
        class_2338 spawnPos = world.method_8320(pos).method_26204().settings.collidable ? pos.method_10093(context.method_8038()) : pos;
        class_1297 entity = type.method_5883(serverWorld);
        if (entity == null) return class_1269.field_5811;
        entity.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0.0F, 0.0F);
        serverWorld.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
