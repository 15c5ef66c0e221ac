// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a holder of a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    // Stand-in for RegistryEntry.Reference: a value with its key.
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        public class_5321<T> method_40237() { return key; }
    }
}
