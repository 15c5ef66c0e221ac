// Stand-in for Minecraft's ChiseledBookshelfBlock (intermediary class_7714): six book slots on its front, two rows of
// three; using a slot takes its book out, or puts a held book in.
package net.minecraft;

import java.util.List;

/**
 * Unlike Minecraft's chiseled bookshelf, which plays the book pickup or insert sound and emits a
 * game event when a book is taken out or put in, this stub does neither and only moves the book,
 * so nothing here can be heard or detected by sculk.
 */
public class class_7714 extends class_2237 {
    /** The slot-occupied properties, slot 0 top left as seen from the front. */
    public static final List<class_2746> SLOTS = List.of(class_2746.method_11825("slot_0_occupied"),
            class_2746.method_11825("slot_1_occupied"), class_2746.method_11825("slot_2_occupied"),
            class_2746.method_11825("slot_3_occupied"), class_2746.method_11825("slot_4_occupied"),
            class_2746.method_11825("slot_5_occupied"));

    public class_7714(class_4970.class_2251 settings) {
        super(settings);
        class_2680 state = method_9564().method_11657(class_2383.field_11177, class_2350.field_11043);
        for (class_2746 slot : SLOTS) state = state.method_11657(slot, false);
        method_9590(state);
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177);
        SLOTS.forEach(builder::method_11667);
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_7716(pos, state); }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof class_7716 shelf)) return class_1269.field_5811;
        class_2350 facing = state.method_11654(class_2383.field_11177);
        if (hit.method_17780() != facing) return class_1269.field_5811;
        double x = hit.method_17784().field_1352 - pos.method_10263(), y = hit.method_17784().field_1351 - pos.method_10264();
        double z = hit.method_17784().field_1350 - pos.method_10260();
        double across = switch (facing) {
            case field_11043 -> 1.0 - x;
            case field_11035 -> x;
            case field_11039 -> z;
            default -> 1.0 - z;
        };
        int slot = (across < 0.375 ? 0 : across < 0.6875 ? 1 : 2) + (y >= 0.5 ? 0 : 3);
        if (state.method_11654(SLOTS.get(slot))) {
            if (!world.method_8608()) {
                class_1799 book = shelf.method_5434(slot, 1);
                if (!player.method_31548().method_7394(book)) player.method_7328(book, false);
            }
            return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
        }
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31573(class_3489.field_40109)) return class_1269.field_21466;
        if (!world.method_8608()) {
            player.method_7342(class_3468.field_15372.method_14956(stack.method_7909()), 1);
            class_1799 book = stack.method_7972();
            book.method_7939(1);
            stack.method_7934(1);
            shelf.method_5447(slot, book);
            if (player.method_7337()) stack.method_7933(1);
        }
        return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
    }
}
