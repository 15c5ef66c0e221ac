// Stand-in for Minecraft's LootContext (intermediary class_47): the level loot is made in and its parameters.
package net.minecraft;

import java.util.Map;

public class class_47 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    public class_47(class_3218 world, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = Map.copyOf(parameters);
    }

    /** get: the parameter's value, or null when the context lacks it. */
    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) { return (T) parameters.get(parameter); }

    /** getWorld. */
    public class_3218 method_299() { return world; }
}
