// Stand-in for Minecraft's Registries (intermediary class_7923): the registries the mod names. Vanilla content is
// filled in by class_2966; the loader stand-in freezes all of them after the main entrypoints.
package net.minecraft;

import java.util.List;

public final class class_7923 {
    /**
     * Minecraft makes the block, item, fluid and entity type registries defaulted, falling back to
     * air, air, empty and pig; here each is a plain class_2370 built only from its key.
     */
    public static final class_2370<class_2248> field_41175 = new class_2370<>(class_7924.field_41254);
    public static final class_2370<class_1792> field_41178 = new class_2370<>(class_7924.field_41197);
    public static final class_2370<class_2591<?>> field_41181 = new class_2370<>(class_7924.field_41255);
    public static final class_2370<class_1865<?>> field_41189 = new class_2370<>(class_7924.field_41216);
    public static final class_2370<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
    public static final class_2370<class_3611> field_41173 = new class_2370<>(class_7924.field_41270);
    public static final class_2370<class_3414> field_41172 = new class_2370<>(class_7924.field_41225);
    public static final class_2370<class_2396<?>> field_41180 = new class_2370<>(class_7924.field_41210);
    public static final class_2370<class_1299<?>> field_41177 = new class_2370<>(class_7924.field_41266);
    public static final class_2370<class_1535> field_41182 = new class_2370<>(class_7924.field_41209);
    public static final class_2370<class_3917<?>> field_41187 = new class_2370<>(class_7924.field_41207);
    public static final class_2370<class_3031<?>> field_41144 = new class_2370<>(class_5321.method_29180(new class_2960("worldgen/feature")));
    public static final class_2370<class_1291> field_41174 = new class_2370<>(class_5321.method_29180(new class_2960("mob_effect")));

    /** Every registry, for freezing and the start summary. */
    public static List<class_2370<?>> all() {
        return List.of(field_41175, field_41178, field_41181, field_41189, field_44687, field_41173, field_41172, field_41180, field_41187, field_41177, field_41174, field_41144, field_41182);
    }

    private class_7923() {}
}
