// Stand-in for Minecraft's FeatureSet (intermediary class_7699): a set of feature flags.
package net.minecraft;

import java.util.Set;

public final class class_7699 {
    private final Set<class_7696> flags;

    private class_7699(Set<class_7696> flags) { this.flags = Set.copyOf(flags); }

    /** The set of the given flags. */
    static class_7699 of(class_7696... flags) { return new class_7699(Set.of(flags)); }

    /** Whether every flag of this set is in the other. */
    boolean subsetOf(class_7699 other) { return other.flags.containsAll(flags); }

    @Override public String toString() { return flags.toString(); }
}
