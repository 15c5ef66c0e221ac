// Stand-in for Minecraft's NoteBlock (intermediary class_2428): a block tuned to one of 25 notes, which it plays (as a
// harp) when its synced block event comes.
package net.minecraft;

public class class_2428 extends class_2248 {
    public static final class_2758 field_11324 = class_2758.method_11867("note", 0, 24);
    private static final class_3414 HARP = class_3414.method_47908(new class_2960("block.note_block.harp"));

    public class_2428(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11324, 0));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11324); }

    /** onSyncedBlockEvent: plays the note, two octaves from 0.5 to 2.0 in pitch. */
    @Override public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        float pitch = (float) Math.pow(2.0, (state.method_11654(field_11324) - 12) / 12.0);
        world.method_8396(null, pos, HARP, class_3419.field_15247, 3.0F, pitch);
        return true;
    }
}
