// Stand-in for Minecraft's PlayerAdvancementTracker (intermediary class_2985): a player's progress on each
// advancement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_2960, class_167> progress = new HashMap<>();

    /** grantCriterion: true when the criterion was newly met. */
    public boolean method_12878(class_161 advancement, String criterion) { return method_12882(advancement).obtain(criterion); }

    /** getProgress. */
    public class_167 method_12882(class_161 advancement) {
        return progress.computeIfAbsent(advancement.method_688(), id -> new class_167(advancement));
    }
}
