// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: getInstance() and isModLoaded only. Mod ids
// come from every fabric.mod.json on the class path ("id" and "provides").
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.mixin.ModFiles;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Instance.INSTANCE;
    }

    boolean isModLoaded(String id);

    /** Holds the one instance. */
    final class Instance {
        private static final FabricLoader INSTANCE = id -> ModFiles.ids().contains(id);

        private Instance() {
        }
    }
}
