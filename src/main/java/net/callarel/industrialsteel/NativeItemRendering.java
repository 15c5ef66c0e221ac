/*
 * Runs client-side registrations for items from this mod and others: fixed or dyeable layer tints,
 * block-entity renderers for chests, and model predicates for bundles and trimmed armor. Each
 * target item is looked up by id through item(). That lookup throws at the first id missing from
 * the item registry, so earlier registrations stay in place and the rest are skipped. Colored
 * water buckets take their tint from their dye color instead of a fixed table.
 */
package net.callarel.industrialsteel;

import dev.jaldanex.content.ModDyeColors;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5537;
import net.minecraft.class_7923;
import net.minecraft.class_8053;

/** Client item tints, builtin chest renderers and model predicates. */
public final class NativeItemRendering {
    public static class_1087 spearInHand;
    public static final class_2960 SPEAR_MODEL = new class_2960("ideas", "item/shrogium_spear_in_hand");

    public static void register() {
        // Map items have two fixed layers, neither dyeable, so a display color on the stack is
        // ignored.
        tint("ideas:ancient_city_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        // Bottle tints repeat the MushroomVariant colors with an opaque alpha byte and ignore any
        // stack color.
        tint("ideas:ashenbell_infusion_bottle", new int[] {0xff474f52}, new boolean[] {false});
        tint("ideas:blushbloom_infusion_bottle", new int[] {0xfff38baa}, new boolean[] {false});
        tint("ideas:buried_treasure_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        // Chromatic blocks have one dyeable layer: a stack's display color replaces the default
        // 0xff58c7d8, e.g. 0x123456 renders as 0xff123456.
        tint("ideas:chromatic_bricks", new int[] {0xff58c7d8}, new boolean[] {true});
        tint("ideas:chromatic_concrete", new int[] {0xff58c7d8}, new boolean[] {true});
        tint("ideas:chromatic_planks", new int[] {0xff58c7d8}, new boolean[] {true});
        tint("ideas:chromatic_terracotta", new int[] {0xff58c7d8}, new boolean[] {true});
        tint("ideas:chromatic_wool", new int[] {0xff58c7d8}, new boolean[] {true});
        tint("ideas:cobalt_crown_infusion_bottle", new int[] {0xff3c44aa}, new boolean[] {false});
        tint("ideas:crimson_flare_infusion_bottle", new int[] {0xffb02e26}, new boolean[] {false});
        tint("ideas:desert_pyramid_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:desert_village_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:earthstar_infusion_bottle", new int[] {0xffb9874f}, new boolean[] {false});
        // Only the vial's second layer follows the stack's color; the first stays white.
        tint("ideas:filled_dye_vial", new int[] {0xffffffff, 0xff58c7d8}, new boolean[] {false, true});
        tint("ideas:fuchsiacap_infusion_bottle", new int[] {0xffc74ebd}, new boolean[] {false});
        tint("ideas:jungle_explorer_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:mineshaft_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:moonveil_infusion_bottle", new int[] {0xfff9fffe}, new boolean[] {false});
        tint("ideas:mossheart_infusion_bottle", new int[] {0xff5e7c16}, new boolean[] {false});
        tint("ideas:neon_infusion_bottle", new int[] {0xff39ff14}, new boolean[] {false});
        tint("ideas:ocean_explorer_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:pink_neon_infusion_bottle", new int[] {0xffff28cf}, new boolean[] {false});
        tint("ideas:plains_village_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:prismara_infusion_bottle", new int[] {0xff7fe7ff}, new boolean[] {false});
        tint("ideas:savanna_village_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:silvermist_infusion_bottle", new int[] {0xff9d9d97}, new boolean[] {false});
        tint("ideas:skyveil_infusion_bottle", new int[] {0xff3ab3da}, new boolean[] {false});
        tint("ideas:snowy_village_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:sunflare_infusion_bottle", new int[] {0xfff9801d}, new boolean[] {false});
        tint("ideas:sunspark_infusion_bottle", new int[] {0xfffed83d}, new boolean[] {false});
        tint("ideas:swamp_explorer_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:taiga_village_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:tidemist_infusion_bottle", new int[] {0xff169c9c}, new boolean[] {false});
        tint("ideas:umberknob_infusion_bottle", new int[] {0xff835432}, new boolean[] {false});
        tint("ideas:violet_webcap_infusion_bottle", new int[] {0xff8932b8}, new boolean[] {false});
        tint("ideas:voidcap_infusion_bottle", new int[] {0xff1d1d21}, new boolean[] {false});
        tint("ideas:warm_ocean_ruins_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:woodland_explorer_map", new int[] {0xffffffff, 0x46402e}, new boolean[] {false, false});
        tint("ideas:zestcap_infusion_bottle", new int[] {0xff80c71f}, new boolean[] {false});

        // Twenty-three woods, each giving a chest and a trapped chest, for forty-six chest items.
        for (String wood : new String[] {
                "acacia", "amberwood", "aurora", "bamboo", "baobab", "birch", "cherry", "copperwood", "crimson",
                "dark_oak", "frostpine", "glassbark", "jungle", "mangrove", "moonbirch", "oak", "resonant_willow",
                "roselume", "skyveil", "spruce", "stormwood", "sunwood", "warped"
        }) {
            chest("lolmcv:" + wood + "_chest");
            chest("lolmcv:" + wood + "_trapped_chest");
        }
        for (String colour : new String[] {
                "aconite", "beige", "lavender", "maroon", "mint", "navy", "olive", "peach"
        }) {
            bundle("jaldanex:" + colour + "_bundle");
        }
        // Each of the four shrogium pieces gets the trim_material predicate from trimmedArmor().
        for (String armor : new String[] {"boots", "chestplate", "helmet", "leggings"}) {
            trimmedArmor("ideas:shrogium_" + armor);
        }

        // Colored water buckets tint only the body layer (index 0).
        for (ColoredWaterMod.Content content : ColoredWaterMod.all()) {
            // Colors outside ModDyeColors.ALL get no color provider here.
            if (!ModDyeColors.ALL.contains(content.color())) {
                continue;
            }
            // Example: a color with components 1.0, 0.5, 0.0 gives layer 0 the value 0xffff8000;
            // every other layer stays opaque white.
            ColorProviderRegistry.ITEM.register((stack, layer) -> layer == 0
                    ? (0xff000000 | NativeItemColors.rgb(content.color())) : 0xffffffff,
                    content.bucket());
        }
    }

    /**
     * Resolves a namespaced id string. A missing id throws IllegalStateException naming it, which
     * aborts register() before later items are set up.
     */
    private static class_1792 item(String id) {
        class_2960 identifier = new class_2960(id);
        if (!class_7923.field_41178.method_10250(identifier)) {
            throw new IllegalStateException("Missing native item " + id);
        }
        return class_7923.field_41178.method_10223(identifier);
    }

    /**
     * colors and dyeableLayers must be the same length, because any layer within range of colors
     * also indexes dyeableLayers.
     */
    private static void tint(String id, int[] colors, boolean[] dyeableLayers) {
        ColorProviderRegistry.ITEM.register((stack, layer) -> {
            // Layers outside the table render opaque white instead of indexing past the arrays.
            if (layer < 0 || layer >= colors.length) {
                return 0xffffffff;
            }
            Integer dyed = NativeItemColors.read(stack);
            // read() has already stripped alpha, so the OR makes the dyed color opaque;
            // non-dyeable layers and undyed stacks use the table value as written.
            return dyeableLayers[layer] && dyed != null ? (0xff000000 | dyed) : colors[layer];
        }, item(id));
    }

    /**
     * The item must be a class_1747 whose block is a class_2343, or these casts throw
     * ClassCastException during registration.
     */
    private static void chest(String id) {
        class_1792 item = item(id);
        class_2248 block = ((class_1747) item).method_7711();
        // One block entity is built here from the block's default state at a fixed position, and
        // every render of the item shares it.
        class_2586 entity = ((class_2343) block).method_10123(class_2338.field_10980, block.method_9564());
        // The renderer ignores the stack and display mode, so every chest item draws that same
        // entity with the given pose, buffers, light and overlay.
        BuiltinItemRendererRegistry.INSTANCE.register(item,
                (stack, mode, poses, buffers, light, overlay) -> class_310.method_1551().method_31975()
                        .method_23077(entity, poses, buffers, light, overlay));
    }

    private static void bundle(String id) {
        // The single-argument identifier puts "filled" in the minecraft namespace; the predicate
        // value comes from class_5537.method_31561 on the stack.
        FabricModelPredicateProviderRegistry.register(item(id), new class_2960("filled"),
                (stack, world, entity, seed) -> class_5537.method_31561(stack));
    }

    private static void trimmedArmor(String id) {
        FabricModelPredicateProviderRegistry.register(item(id), new class_2960("ideas", "trim_material"),
                (stack, world, entity, seed) -> {
                    // Without a world there is no registry access, so the predicate returns 0; a
                    // stack with no trim also returns 0.
                    class_8053 trim = world == null ? null
                            : class_8053.method_48428(world.method_30349(), stack).orElse(null);
                    // Otherwise the value is the float reached through the trim's material entry,
                    // which model overrides compare against.
                    return trim == null ? 0f : trim.method_48431().comp_349().comp_1210();
                });
    }
}
