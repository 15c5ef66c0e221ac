/*
 * Answers the mod-loaded query by asking Fabric Loader for the given id.
 */
package dev.quavoza.mcv.platform;

import dev.quavoza.mcv.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}
