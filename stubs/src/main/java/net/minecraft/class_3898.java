// Stand-in for Minecraft's ThreadedAnvilChunkStorage (ChunkMap, intermediary class_3898): a level's chunk map; here
// only its structure placement state, made from every structure set in the data (data/NS/worldgen/structure_set).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

import net.minecraft.server.DataFiles;

public class class_3898 {
    private static final class_5321<class_2378<class_7059>> STRUCTURE_SETS = class_5321.method_29180(new class_2960("worldgen/structure_set"));
    private final class_3218 field_17214;
    private final class_7869 field_40856;

    public class_3898(class_3218 level) {
        this.field_17214 = level;
        List<class_6880<class_7059>> sets = new ArrayList<>();
        DataFiles.find("worldgen/structure_set").forEach((id, json) -> {
            List<class_2960> structures = new ArrayList<>();
            for (JsonElement entry : json.getAsJsonObject().getAsJsonArray("structures")) {
                structures.add(new class_2960(entry.getAsJsonObject().get("structure").getAsString()));
            }
            sets.add(new class_6880.class_6883<>(class_5321.method_29179(STRUCTURE_SETS, id), new class_7059(List.copyOf(structures))));
        });
        this.field_40856 = new class_7869(List.copyOf(sets));
    }

    /** The structure placement state (getStructurePlacementCalculator), for tests. */
    public class_7869 structureState() { return field_40856; }
}
