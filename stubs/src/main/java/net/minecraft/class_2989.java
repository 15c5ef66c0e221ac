// Stand-in for Minecraft's ServerAdvancementLoader (intermediary class_2989): the advancements of the data
// (data/NS/advancements/PATH.json), each with the criteria its JSON names.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.DataFiles;

public class class_2989 {
    private final Map<class_2960, class_161> advancements = new LinkedHashMap<>();

    public class_2989() {
        DataFiles.find("advancements").forEach((id, json) -> {
            // An advancement without criteria is not valid data; the game skips it.
            if (json.getAsJsonObject().has("criteria")) {
                advancements.put(id, new class_161(id, java.util.Set.copyOf(json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
            }
        });
    }

    /** get: the advancement with the id, or null. */
    public class_161 method_12896(class_2960 id) { return advancements.get(id); }
}
