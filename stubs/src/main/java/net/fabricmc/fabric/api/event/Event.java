// Stand-in for Fabric API's Event: listeners in order, and an invoker made from them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    private Event(Function<List<T>, T> invokerFactory) { this.invokerFactory = invokerFactory; }

    /** Makes an event whose invoker is built from the live listener list. */
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) { return new Event<>(invokerFactory); }

    public void register(T listener) { listeners.add(listener); }

    public T invoker() { return invokerFactory.apply(listeners); }
}
