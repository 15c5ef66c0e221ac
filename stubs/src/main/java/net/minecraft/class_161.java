// Stand-in for Minecraft's Advancement (intermediary class_161): an id and the names of its criteria, all of which
// must be met for it to be done.
package net.minecraft;

import java.util.Set;

public record class_161(class_2960 method_688, Set<String> criteria) {}
