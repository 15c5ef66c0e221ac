// Stand-in for Fabric API's ColorProviderRegistry: the tint providers registered for blocks and items, kept in maps.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    private final Map<T, P> providers = new HashMap<>();

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) providers.put(object, provider);
    }

    /** The provider registered for the block or item, or null. */
    public P get(T object) { return providers.get(object); }
}
