// Stand-in for Minecraft's GoalSelector (intermediary class_1355): goals by priority; each control (move, look, jump,
// target) is held by at most one running goal, and a goal of a better (lower) priority takes it over.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> controls = new EnumMap<>(class_1352.class_4134.class);

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    /** add. */
    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }

    /** remove. */
    public void method_6280(class_1352 goal) {
        for (Entry entry : goals) if (entry.goal == goal && entry.running) stop(entry);
        goals.removeIf(entry -> entry.goal == goal);
    }

    /** The goals added so far, by priority and in the order added. */
    public List<class_1352> goals() {
        List<Entry> sorted = new ArrayList<>(goals);
        sorted.sort((a, b) -> Integer.compare(a.priority, b.priority));
        return sorted.stream().map(entry -> entry.goal).toList();
    }

    /** The goals running now. */
    public List<class_1352> running() {
        return goals.stream().filter(entry -> entry.running).map(entry -> entry.goal).toList();
    }

    /** tick: ends goals that should not go on, starts those that can and may, then ticks the running ones. */
    public void method_6275() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) stop(entry);
        }
        List<Entry> byPriority = new ArrayList<>(goals);
        byPriority.sort((a, b) -> Integer.compare(a.priority, b.priority));
        for (Entry entry : byPriority) {
            if (entry.running || !canTakeControls(entry) || !entry.goal.method_6264()) continue;
            for (class_1352.class_4134 control : entry.goal.method_6271()) {
                Entry holder = controls.get(control);
                if (holder != null && holder.running) stop(holder);
                controls.put(control, entry);
            }
            entry.running = true;
            entry.goal.method_6269();
        }
        for (Entry entry : goals) if (entry.running) entry.goal.method_6268();
    }

    private boolean canTakeControls(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = controls.get(control);
            if (holder != null && holder.running && (holder.priority <= entry.priority || !holder.goal.method_6267())) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.method_6270();
        controls.values().removeIf(holder -> holder == entry);
    }
}
