/*
 * Digs a small pool of the Voidcap infusion fluid into ground made of class_2246.field_10471, as a
 * world-generation feature. The generate method checks every basin cell first, then the rim around
 * the basin, and writes blocks only after all checks pass, so a rejected spot leaves the world
 * unchanged. The static helpers inside, touchesBasin and deep define the basin shape, its
 * one-block rim and its two-deep center, and they drive both the checks and the writes.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public final class VoidbrinePoolFeature extends class_3031<class_3111> {
    public VoidbrinePoolFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        class_2338 center = origin.method_10074();
        // The pool is centered one block below the placement origin, and that block must already
        // be the host block or nothing is generated.
        if (!level.method_8320(center).method_27852(class_2246.field_10471)) return false;

        MushroomContent content = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VOIDCAP);
        // Nothing is placed when the Voidcap entry or its infusion source is not registered.
        if (content == null || content.infusionSource == null) return false;

        int radiusX = 2;
        int radiusZ = 2;
        List<class_2338> basin = new ArrayList<>();

        for (int dx = -radiusX; dx <= radiusX; dx++) {
            for (int dz = -radiusZ; dz <= radiusZ; dz++) {
                // With both radii 2 the ellipse test becomes dx² + dz² ≤ 4, which keeps 13 cells:
                // the center, four at distance 1, four at distance 2 along the axes, and the four
                // (±1, ±1) diagonals.
                if (!inside(dx, dz, radiusX, radiusZ)) continue;
                class_2338 pos = center.method_10069(dx, 0, dz);
                if (!level.method_8320(pos).method_26215() && !level.method_8320(pos).method_27852(class_2246.field_10471)) return false;
                // The space above a cell must be air, or host block with air two above it, so the
                // pool is open once that host block is cleared later.
                if (!level.method_8320(pos.method_10084()).method_26215() && (!level.method_8320(pos.method_10084()).method_27852(class_2246.field_10471) || !level.method_8320(pos.method_10086(2)).method_26215())) return false;
                // Every cell needs host block beneath it. The five deep cells also need host block
                // two below, because they are filled one block deeper.
                if (!level.method_8320(pos.method_10074()).method_27852(class_2246.field_10471) || (deep(dx, dz) && !level.method_8320(pos.method_10087(2)).method_27852(class_2246.field_10471))) return false;
                basin.add(pos);
            }
        }

        // The ring just outside the basin must be solid or air resting on a solid block
        for (int dx = -radiusX - 1; dx <= radiusX + 1; dx++) {
            for (int dz = -radiusZ - 1; dz <= radiusZ + 1; dz++) {
                // Rim cells lie in the 7x7 square, outside the ellipse, and share an edge with a
                // basin cell. For example, (3,0) and (2,1) qualify, while (2,2) and (3,1) have no
                // basin neighbour and are skipped.
                if (inside(dx, dz, radiusX, radiusZ) || !touchesBasin(dx, dz, radiusX, radiusZ)) continue;
                class_2338 rim = center.method_10069(dx, 0, dz);
                if (!level.method_8320(rim).method_27852(class_2246.field_10471) && (!level.method_8320(rim).method_26215() || !level.method_8320(rim.method_10074()).method_27852(class_2246.field_10471))) return false;
            }
        }

        // The block placed is the block form of the infusion fluid's default state.
        class_2680 source = content.infusionSource.method_15785().method_15759();
        for (int dx = -radiusX - 1; dx <= radiusX + 1; dx++) {
            for (int dz = -radiusZ - 1; dz <= radiusZ + 1; dz++) {
                if (inside(dx, dz, radiusX, radiusZ) || !touchesBasin(dx, dz, radiusX, radiusZ)) continue;
                class_2338 rim = center.method_10069(dx, 0, dz);
                // Air rim cells, already checked to rest on host block, are filled so the fluid
                // has walls on every side.
                if (level.method_8320(rim).method_26215()) level.method_8652(rim, class_2246.field_10471.method_9564(), 2);
            }
        }
        for (class_2338 pos : basin) {
            // Host block directly above a basin cell is replaced with class_2246.field_10124,
            // which opens the surface.
            if (level.method_8320(pos.method_10084()).method_27852(class_2246.field_10471)) level.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), 2);
            int dx = pos.method_10263() - center.method_10263();
            int dz = pos.method_10260() - center.method_10260();
            // Deep cells are the center and its four orthogonal neighbours (dx² + dz² ≤ 1), so the
            // middle of the pool is two blocks deep.
            if (deep(dx, dz)) level.method_8652(pos.method_10074(), source, 2);
            level.method_8652(pos, source, 2);
        }
        return true;
    }

    // Point lies within the ellipse with the given radii
    private static boolean inside(int x, int z, int rx, int rz) {
        // Cross-multiplied form of x²/rx² + z²/rz² ≤ 1, which keeps the test in integer
        // arithmetic.
        return x * x * rz * rz + z * z * rx * rx <= rx * rx * rz * rz;
    }

    private static boolean touchesBasin(int x, int z, int rx, int rz) {
        return inside(x - 1, z, rx, rz) || inside(x + 1, z, rx, rz) || inside(x, z - 1, rx, rz) || inside(x, z + 1, rx, rz);
    }

    private static boolean deep(int x, int z) {
        return x * x + z * z <= 1;
    }
}
