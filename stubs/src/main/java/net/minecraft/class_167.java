// Stand-in for Minecraft's AdvancementProgress (intermediary class_167): the criteria of one advancement a player has
// met.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_167 {
    private final class_161 advancement;
    private final Set<String> obtained = new HashSet<>();

    class_167(class_161 advancement) { this.advancement = advancement; }

    /** obtain: false when the criterion is unknown or was already met. */
    boolean obtain(String criterion) { return advancement.criteria().contains(criterion) && obtained.add(criterion); }

    /** isDone: every criterion met. */
    public boolean method_740() { return obtained.containsAll(advancement.criteria()); }
}
