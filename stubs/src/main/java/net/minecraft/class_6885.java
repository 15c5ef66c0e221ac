// Stand-in for Minecraft's RegistryEntryList (intermediary class_6885) and its Named kind (class_6888): the entries of
// a registry that a tag holds.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    final class class_6888<T> implements class_6885<T> {
        private final List<class_6880<T>> entries;

        public class_6888(List<class_6880<T>> entries) {
            this.entries = List.copyOf(entries);
        }

        @Override public Iterator<class_6880<T>> iterator() { return entries.iterator(); }
    }
}
