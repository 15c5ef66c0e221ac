// Stand-in for the outside mod mo_glass's MoGlassBlocks: its 18 glass slabs (glass, tinted, 16 stained) and their
// items under mo_glass ids, registered when the class is first used, as the outside mod's static fields do.
package net.wimods.mo_glass;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class MoGlassBlocks {
    /** The 16 vanilla dye colours, in their vanilla order (colours other mods add to the enum have no slab). */
    private static final class_1767[] VANILLA_COLORS = {class_1767.field_7952, class_1767.field_7946, class_1767.field_7958,
            class_1767.field_7951, class_1767.field_7947, class_1767.field_7961, class_1767.field_7954, class_1767.field_7944,
            class_1767.field_7967, class_1767.field_7955, class_1767.field_7945, class_1767.field_7966, class_1767.field_7957,
            class_1767.field_7942, class_1767.field_7964, class_1767.field_7963};

    public static final class_2248 GLASS_SLAB = register("glass_slab", new GlassSlabBlock(glass()));
    public static final class_2248 TINTED_GLASS_SLAB = register("tinted_glass_slab", new TintedGlassSlabBlock(glass()));
    public static final List<class_2248> STAINED_GLASS_SLABS = new ArrayList<>();
    public static final List<class_5321<class_2248>> STAINED_GLASS_SLAB_KEYS = new ArrayList<>();

    static {
        for (class_1767 color : VANILLA_COLORS) {
            String path = color.method_7792() + "_stained_glass_slab";
            STAINED_GLASS_SLABS.add(register(path, new StainedGlassSlabBlock(color, glass())));
            STAINED_GLASS_SLAB_KEYS.add(class_5321.method_29179(class_7924.field_41254, new class_2960("mo_glass", path)));
        }
    }

    private static class_4970.class_2251 glass() {
        return class_4970.class_2251.method_9637().method_9632(0.3F).method_9626(class_2498.field_11537).method_22488();
    }

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = new class_2960("mo_glass", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private MoGlassBlocks() {}
}
