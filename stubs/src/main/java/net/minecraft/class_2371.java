// Stand-in for Minecraft's DefaultedList (intermediary class_2371): a fixed-size list whose empty value is given.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    private class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    /** copyOf: a fixed list of the values, with the given empty value. */
    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        return new class_2371<>(new ArrayList<>(java.util.Arrays.asList(values)), defaultValue);
    }

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }

    @Override public E get(int index) { return delegate.get(index); }

    @Override public E set(int index, E value) { return delegate.set(index, value); }

    @Override public void add(int index, E value) { delegate.add(index, value); }

    @Override public E remove(int index) { return delegate.remove(index); }

    @Override public int size() { return delegate.size(); }

    /** clear: a list with an empty value keeps its size and is filled with it; a growable list is emptied. */
    @Override public void clear() {
        if (initialElement == null) delegate.clear();
        else Collections.fill(delegate, initialElement);
    }
}
