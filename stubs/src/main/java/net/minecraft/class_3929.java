// Stand-in for Minecraft's HandledScreens (intermediary class_3929): the screen provider registered for each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {}

    /** register. */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    /** The screen the registered provider makes for the menu (what opening the menu on the client shows), or null. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 create(M handler, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(handler.method_17358());
        return provider == null ? null : provider.method_17543(handler, inventory, title);
    }

    /** Stand-in for HandledScreens.Provider (intermediary class_3930). */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        /** create. */
        U method_17543(T handler, class_1661 inventory, class_2561 title);
    }
}
