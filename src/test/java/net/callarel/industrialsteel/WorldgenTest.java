/*
 * Checks the mod's world generation against the running server. It covers how the mod's biomes are
 * interleaved into the surface biome parameter list and which features its biome modifications
 * add. It also runs the voidbrine pool feature on a filled basin. Feature and biome ids are
 * cross-checked against the JSON files that DataFiles.find loads from each folder.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;

import game.TestGame;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.*;
import net.minecraft.server.DataFiles;

class WorldgenTest {
    @Test
    void everySeventhSurfaceEntryIsTheNextIdeasBiome() { // M2
        List<Pair<class_6544.class_4762, class_5321<class_1959>>> entries = TestGame.level().biomeParameters();
        Map<class_2960, JsonElement> biomes = DataFiles.find("worldgen/biome");
        List<class_2960> ideas = new ArrayList<>();
        // Taking only even indexes reads each surface entry once. Every seventh entry must be a
        // mod biome: the first 35 such entries are collected, and after that the biomes must
        // repeat in order. For example, entry 245 gives 245 / 7 % 35 = 0, which is the first biome
        // again.
        for (int entry = 0; entry < entries.size() / 2; entry++) { // each surface entry gives depths 0 and 1
            class_2960 biome = entries.get(2 * entry).getSecond().method_29177();
            if (entry % 7 != 0) assertEquals("minecraft", biome.method_12836());
            else if (ideas.size() < 35) ideas.add(biome);
            else assertEquals(ideas.get(entry / 7 % 35), biome);
        }
        // More than 245 surface entries ensure the repeat check runs at least once.
        assertTrue(entries.size() / 2 > 7 * 35);
        assertEquals(35, new HashSet<>(ideas).size());
        assertTrue(ideas.stream().allMatch(id -> id.method_12836().equals("ideas") && biomes.containsKey(id)));
    }

    @Test
    void mushroomPatchesAndVoidcapLakesJoinTheirBiomes() { // D9
        TestGame.server();
        Map<class_2960, JsonElement> placed = DataFiles.find("worldgen/placed_feature");
        Map<class_2960, JsonElement> configured = DataFiles.find("worldgen/configured_feature");
        Set<class_2960> patches = new HashSet<>();
        // A patch can be added to several of these eleven biomes, so the ids go into a set. 19
        // distinct patches are expected, each in the step checked below.
        for (var biome : List.of(class_1972.field_9417, class_1972.field_9414, class_1972.field_34470, class_1972.field_9449, class_1972.field_9475,
                class_1972.field_9412, class_1972.field_9471, class_1972.field_9438, class_1972.field_9420, class_1972.field_9415, class_1972.field_9409)) {
            for (var added : BiomeModifications.featuresOf(biome)) {
                class_2960 id = added.feature().method_29177();
                if (!id.method_12832().endsWith("_mushroom_patch")) continue;
                assertEquals(class_2893.class_2895.field_13178, added.step());
                patches.add(id);
            }
        }
        assertEquals(19, patches.size());
        var lakes = BiomeModifications.featuresOf(class_1972.field_9442).stream().map(added -> added.feature().method_29177())
                .filter(id -> id.method_12832().startsWith("voidcap_infusion_lake")).toList();
        assertEquals(2, lakes.size());
        for (class_2960 id : concat(patches, lakes)) {
            // Each placed feature's "feature" field must name a configured feature file.
            String feature = placed.get(id).getAsJsonObject().get("feature").getAsString();
            assertTrue(configured.containsKey(new class_2960(feature)), id::toString);
        }
    }

    private static List<class_2960> concat(Set<class_2960> a, List<class_2960> b) {
        // Copies the set into a new list and appends the lakes, so neither argument is changed.
        List<class_2960> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    @Test
    @SuppressWarnings("unchecked")
    void voidbrinePoolCutsItsBasinInEndStone() { // D9
        class_3218 end = TestGame.server().method_3847(class_1937.field_25181);
        class_2338 origin = TestGame.spot();
        // Fills a 9 × 9 area four layers deep beneath the origin, using flag 2.
        for (int dx = -4; dx <= 4; dx++) for (int dz = -4; dz <= 4; dz++) for (int dy = 1; dy <= 4; dy++)
            end.method_8652(origin.method_10069(dx, -dy, dz), class_2246.field_10471.method_9564(), 2);
        class_3031<class_3111> pool = (class_3031<class_3111>) class_7923.field_41144.method_10223(new class_2960("ideas", "voidbrine_pool"));
        assertTrue(pool.method_13151(new class_5821<>(end, null, class_5819.method_43049(1), origin, class_3111.field_13603)));
        class_2680 infusion = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VOIDCAP).infusionSource.method_15785().method_15759();
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) {
            // r is the squared horizontal distance. Layer -1 becomes the infusion fluid where r <=
            // 4, which is 13 cells. Layer -2 becomes it only where r <= 1, which is 5 cells. Every
            // other checked cell in the 7 × 7 area keeps the fill block.
            int r = dx * dx + dz * dz;
            assertEquals(r <= 4 ? infusion : class_2246.field_10471.method_9564(), end.method_8320(origin.method_10069(dx, -1, dz)));
            assertEquals(r <= 1 ? infusion : class_2246.field_10471.method_9564(), end.method_8320(origin.method_10069(dx, -2, dz)));
        }
        // Five blocks up, the origin lies above the filled area, and placement must report
        // failure.
        assertFalse(pool.method_13151(new class_5821<>(end, null, class_5819.method_43049(1), origin.method_10086(5), class_3111.field_13603)));
    }
}
