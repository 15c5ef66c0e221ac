// Stand-in for Minecraft's NbtList (intermediary class_2499): a list of NBT elements of one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    /** getHeldType: 10 for compounds, 9 for lists, 0 when empty. */
    public byte method_10601() {
        if (elements.isEmpty()) return 0;
        return elements.get(0) instanceof class_2487 ? (byte) 10 : elements.get(0) instanceof class_2499 ? (byte) 9 : (byte) 0;
    }

    /** getCompound: the compound at the index, or an empty one. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override public class_2520 get(int index) { return elements.get(index); }

    @Override public class_2520 set(int index, class_2520 element) { return elements.set(index, element); }

    @Override public void add(int index, class_2520 element) { elements.add(index, element); }

    @Override public class_2520 remove(int index) { return elements.remove(index); }

    @Override public int size() { return elements.size(); }

    @Override public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 element : elements) copy.add(element.method_10707());
        return copy;
    }
}
