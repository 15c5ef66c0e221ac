// Stand-in for Fabric API's ParticleFactoryRegistry: the factory registered for each particle type, kept in a map.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) { factories.put(type, constructor); }

    /** The factory registered for the type, or null. */
    public PendingParticleFactory<?> get(class_2396<?> type) { return factories.get(type); }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
