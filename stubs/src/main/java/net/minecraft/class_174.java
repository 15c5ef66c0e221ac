// Stand-in for Minecraft's Criteria (intermediary class_174): the advancement triggers the mod fires.
package net.minecraft;

public final class class_174 {
    public static final ItemCriterion field_24478 = new ItemCriterion();

    /** Stand-in for an item criterion's trigger (the game's ItemCriterion): the stand-in has no advancements listening. */
    public static final class ItemCriterion {
        /** trigger: a player used the stack on the block at the position. */
        public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {}
    }

    private class_174() {}
}
