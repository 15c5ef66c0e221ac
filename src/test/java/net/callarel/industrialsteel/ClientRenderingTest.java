/*
 * Checks what the client entrypoint registers in Fabric's client registries and how the client
 * then draws. This covers render layers for slabs, torches and fluids, item colour providers, a
 * builtin item renderer, a bundle model predicate, fluid colours, a particle factory, shared
 * mixed-slab model bakes, zone tinting of quads in the chromatic realm, and entity renderers.
 * Drawing goes into a fresh class_4597 whose drawn list the tests inspect, and render sends an
 * entity through the client's renderer for that entity in the same way. NEON is the VIRIDILUME
 * mushroom content, used for the torch, fluid, particle and mooshroom checks.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** N1: the client entrypoint's layers, tints, item renderers, predicates, models, renderers, fluids and particles. */
class ClientRenderingTest {
    private static final class_3218 LEVEL = TestGame.level();
    private static final class_310 CLIENT = class_310.method_1551();
    private static final MushroomContent NEON = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME);

    private static class_1792 item(String id) { return class_7923.field_41178.method_10223(new class_2960(id)); }

    static List<class_4588.Drawn> render(class_1297 entity, float tickDelta) {
        // The entity is drawn with a yaw of 0 and the given partial tick into fresh buffers. Every
        // drawn entry is cast to Drawn, so the cast fails if any entry is not one.
        class_4597 buffers = new class_4597();
        CLIENT.method_1561().method_3953(entity).method_3936(entity, 0, tickDelta, new class_4587(), buffers, 0xF000F0);
        return buffers.drawn.stream().map(class_4588.Drawn.class::cast).toList();
    }

    @Test
    void layersTintsItemRenderersPredicatesFluidsAndParticlesAreRegistered() {
        assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(IndustrialSteelMod.MIXED_SLAB));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.get(NEON.torch));
        // This finds the first of the 97 slab indices whose horizontal slab is a mo_glass
        // GlassSlabBlock. The vertical slab at that index must use the same layer as the mixed
        // slab, and orElseThrow fails if no index is glass.
        assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(IndustrialSteelMod.verticalSlabAt(java.util.stream.IntStream.range(0, 97)
                .filter(i -> IndustrialSteelMod.horizontalSlabAt(i) instanceof net.wimods.mo_glass.GlassSlabBlock).findFirst().orElseThrow())));
        // A block with no layer registered returns null.
        assertNull(BlockRenderLayerMap.INSTANCE.get(class_2246.field_10566));

        class_1799 wool = new class_1799(item("ideas:chromatic_wool"));
        // Chromatic wool with no colour written tints to a default, and once written it returns
        // that rgb with full alpha.
        assertEquals(0xff58c7d8, ColorProviderRegistry.ITEM.get(wool.method_7909()).method_1704(wool, 0));
        NativeItemColors.write(wool, 0x123456);
        assertEquals(0xff123456, ColorProviderRegistry.ITEM.get(wool.method_7909()).method_1704(wool, 0));

        class_4597 buffers = new class_4597();
        BuiltinItemRendererRegistry.INSTANCE.get(item("lolmcv:oak_chest")).render(new class_1799(item("lolmcv:oak_chest")),
                class_811.field_4317, new class_4587(), buffers, 0, 0);
        // The chest item's builtin renderer draws a block entity first.
        assertInstanceOf(class_2586.class, buffers.drawn.get(0));

        class_1799 bundle = new class_1799(item("jaldanex:maroon_bundle"));
        class_2499 items = new class_2499();
        items.add(new class_1799(class_1802.field_8600, 16).method_7953(new class_2487()));
        bundle.method_7948().method_10566("Items", items);
        // Sixteen items give a "filled" value of 0.25, which is 16 / 64.
        assertEquals(0.25F, FabricModelPredicateProviderRegistry.get(bundle.method_7909(), new class_2960("filled")).unclampedCall(bundle, null, null, 0));

        assertEquals(0xff000000 | MushroomVariant.VIRIDILUME.color(),
                FluidRenderHandlerRegistry.INSTANCE.get(NEON.infusionFlowing).getFluidColor(null, null, null));
        assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(NEON.outputSource));
        assertInstanceOf(class_687.class_688.class, ParticleFactoryRegistry.getInstance().get(NEON.torchParticle).create(null));
    }

    @Test
    void mixedSlabsShareOneModelAndChromaticRealmQuadsTakeTheZoneColour() {
        // The mixed slab models were baked only twice in all, as the shared model cache counts.
        assertEquals(2, SharedMixedSlabModels.sharedBakes);

        class_2680 dirt = class_2246.field_10566.method_9564();
        ChromaticPalette zone = ChromaticPalette.values().get(3);
        class_2338 pos = new class_2338(zone.realmX(0), 64, zone.realmZ(0));
        RenderContext plain = new RenderContext();
        // While the client has no realm world, dirt at the zone's realm position emits six quads
        // with colour -1, meaning no tint.
        CLIENT.method_1541().method_3349(dirt).emitBlockQuads(LEVEL, dirt, pos, class_5819::method_43047, plain);
        assertEquals(6, plain.emitted.size());
        assertEquals(-1, plain.emitted.get(0).color(0));

        // Setting the client world to the realm turns zone tinting on; the finally block clears it
        // so later tests do not see a realm world.
        CLIENT.field_1687 = new class_638(ChromaticPalette.CHROMATIC_REALM);
        try {
            RenderContext tinted = new RenderContext();
            CLIENT.method_1541().method_3349(dirt).emitBlockQuads(LEVEL, dirt, pos, class_5819::method_43047, tinted);
            assertEquals(6, tinted.emitted.size());
            // Each quad keeps colour index -1, but its vertex colour is the zone colour with alpha
            // 0xFE.
            assertTrue(tinted.emitted.stream().allMatch(q -> q.colorIndex() == -1 && q.color(3) == (0xFE000000 | zone.color())));
        } finally {
            CLIENT.field_1687 = null;
        }
    }

    @Test
    void capybaraAndVariantMooshroomRenderersDrawTheirModelsTexturesAndMushrooms() {
        List<class_4588.Drawn> capybara = render(IndustrialSteelMod.CAPYBARA.method_5883(LEVEL), 0);
        assertEquals(8, capybara.size());
        // The first of the capybara's eight drawn entries uses the layer for the capybara texture.
        assertEquals(class_1921.method_23578(new class_2960("ideas", "textures/entity/capybara.png")), capybara.get(0).layer());

        List<class_4588.Drawn> cow = render(NEON.mooshroom.method_5883(LEVEL), 0);
        // Only model parts are counted here: nine of them, each from a 64-high texture and drawn
        // with the variant's _corrected texture.
        List<class_4588.Drawn> parts = cow.stream().filter(d -> d.what() instanceof class_630.class_628).toList();
        assertEquals(9, parts.size());
        assertTrue(parts.stream().allMatch(d -> ((class_630.class_628) d.what()).textureHeight == 64));
        assertEquals(class_1921.method_23578(new class_2960("ideas", "textures/entity/" + MushroomVariant.VIRIDILUME.entityId() + "_corrected.png")),
                parts.get(0).layer());
        // Exactly three of the mushroom blocks are drawn on the mooshroom.
        assertEquals(3, cow.stream().filter(d -> d.what() == NEON.entityMushroom.method_9564()).count());
    }
}
