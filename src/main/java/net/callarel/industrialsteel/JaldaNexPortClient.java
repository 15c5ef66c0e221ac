/*
 * Tints the basin and all chromatic blocks on the client with one color provider, which reads the
 * Integer render data each block entity exposes and forces full alpha.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2248;

public final class JaldaNexPortClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_2248[] colored = new class_2248[JaldaNexPort.CHROMATIC_BLOCKS.size() + 1];
        colored[0] = JaldaNexPort.DYE_BASIN;
        for (int i = 0; i < JaldaNexPort.CHROMATIC_BLOCKS.size(); i++) {
            colored[i + 1] = JaldaNexPort.CHROMATIC_BLOCKS.get(i);
        }

        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            int color = JaldaNexPort.DEFAULT_COLOR;
            // Without a world, a position or Integer data, the tint is DEFAULT_COLOR; for example,
            // data 0x74243D returns 0xFF74243D.
            if (world != null && pos != null && world.getBlockEntityRenderData(pos) instanceof Integer data) {
                color = data & 0x00FFFFFF;
            }
            return 0xFF000000 | color;
        }, colored);
    }
}
