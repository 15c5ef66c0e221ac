/*
 * Checks client-side registrations and rendering. Each of the 72 coloured waters must have fluid
 * colour handlers that return its tint for both the source and the flowing fluid. Its flowing
 * fluid must use the translucent render layer, and its block must count as transparent. Somnara
 * creatures are rendered through ClientRenderingTest.render, and the test checks the number of
 * draws, the texture layer, the wing pose and which kind's parts are hidden.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4588;
import net.minecraft.class_630;

import org.junit.jupiter.api.Test;

/** N2: coloured waters drawn tinted and translucent; Somnara creatures drawn as their kind, animated. */
class SomnaraAndColoredWaterClientTest {
    private static final class_3218 LEVEL = TestGame.level();

    @Test
    void coloredWatersAreTintedTranslucentFluids() {
        assertEquals(72, ColoredWaterMod.all().size());
        for (ColoredWaterMod.Content water : ColoredWaterMod.all()) {
            // The tint ORs the kind's alpha, shifted into the top byte, with the rgb value. For
            // example, an alpha of 0x80 with 0x3366FF gives 0x803366FF.
            int tint = water.kind().alpha() << 24 | NativeItemColors.rgb(water.color());
            // The handlers are called with null arguments for all three parameters.
            assertEquals(tint, FluidRenderHandlerRegistry.INSTANCE.get(water.source()).getFluidColor(null, null, null));
            assertEquals(tint, FluidRenderHandlerRegistry.INSTANCE.get(water.flowing()).getFluidColor(null, null, null));
            assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(water.flowing()));
            assertTrue(FluidRenderHandlerRegistry.INSTANCE.isBlockTransparent(water.block()));
        }
    }

    @Test
    void somnaraCreaturesShowOnlyTheirKindWithItsTextureAndFlapOrSway() {
        SomnaraCreature hare = SomnaraMod.HALO_HARE.method_5883(LEVEL);
        // Rendering the hare at time 0 gives 12 draws, and the first uses the halo_hare texture
        // layer.
        List<class_4588.Drawn> drawn = ClientRenderingTest.render(hare, 0);
        assertEquals(12, drawn.size());
        assertEquals(class_1921.method_23578(new class_2960("ideas", "textures/entity/halo_hare.png")), drawn.get(0).layer());

        SomnaraCreature moth = SomnaraMod.GLIMMERMOTH.method_5883(LEVEL);
        ClientRenderingTest.render(moth, 2);
        SomnaraCreatureModel model = (SomnaraCreatureModel) ((SomnaraCreatureRenderer) class_310.method_1551().method_1561().method_3953(moth)).method_4038();
        class_630 glimmermoth = model.method_32008().method_32086("glimmermoth");
        // At time 2, the left wing's rotation must be -0.18 - sin(1.5)*0.55, about -0.7286.
        assertEquals(-0.18F - (float) Math.sin(1.5F) * 0.55F, glimmermoth.method_32086("left_wing").field_3674, 1e-6F);
        // While a moth is drawn, the hare's part in the shared model is hidden, and the moth alone
        // gives 5 draws.
        assertFalse(model.method_32008().method_32086("halo_hare").field_3665);
        assertEquals(5, ClientRenderingTest.render(moth, 0).size());
    }
}
