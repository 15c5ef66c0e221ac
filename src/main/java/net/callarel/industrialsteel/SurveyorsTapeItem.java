/*
 * Measures between blocks with one stack. A use on the server stores the clicked position in the
 * stack's NBT as a packed long under "Anchor" when the player sneaks or no anchor exists yet. Any
 * other use reads the anchor back and reports two results: the inclusive block count along each
 * axis, and the straight-line distance. Both are sent as overlay messages.
 */
package net.callarel.industrialsteel;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

/** Use twice to measure: the first use sets the anchor, later uses measure from it; sneak-use moves the anchor. */
public final class SurveyorsTapeItem extends class_1792 {
    private static final String ANCHOR = "Anchor";

    public SurveyorsTapeItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // With no player there is nobody to message, so the item does nothing.
        if (player == null) return class_1269.field_5811;
        // On the client this returns field_5812 without changes, so the NBT is only written on the
        // server.
        if (context.method_8045().method_8608()) return class_1269.field_5812;
        class_1799 tape = context.method_8041();
        class_2338 pos = context.method_8037();
        class_2487 nbt = tape.method_7969();
        // Sneaking replaces an existing anchor. A stack without NBT, or without the key, always
        // sets one.
        if (player.method_5715() || nbt == null || !nbt.method_10545(ANCHOR)) {
            // method_7948 creates the stack's NBT if it is missing. method_10063 packs the
            // position into a long, which method_10092 unpacks below.
            tape.method_7948().method_10544(ANCHOR, pos.method_10063());
            player.method_7353(class_2561.method_43470("Anchor set at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ".").method_27692(class_124.field_1080), true);
            return class_1269.field_5812;
        }
        class_2338 anchor = class_2338.method_10092(nbt.method_10537(ANCHOR));
        // The +1 makes the count inclusive. Anchor x 3 and target x 5 give 3 blocks, and measuring
        // the anchor block itself gives 1 x 1 x 1.
        int dx = Math.abs(pos.method_10263() - anchor.method_10263()) + 1;
        int dy = Math.abs(pos.method_10264() - anchor.method_10264()) + 1;
        int dz = Math.abs(pos.method_10260() - anchor.method_10260()) + 1;
        // method_10262 gives the squared distance, so this takes its root. For 3 to 5 on one axis
        // it prints "2.00". Locale.ROOT keeps the dot as the decimal separator.
        String distance = String.format(Locale.ROOT, "%.2f", Math.sqrt(anchor.method_10262(pos)));
        player.method_7353(class_2561.method_43470("Measured " + dx + " x " + dy + " x " + dz + " blocks, " + distance + " apart.").method_27692(class_124.field_1075), true);
        return class_1269.field_5812;
    }
}
