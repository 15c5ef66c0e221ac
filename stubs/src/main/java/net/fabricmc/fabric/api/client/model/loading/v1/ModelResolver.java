// Stand-in for Fabric API's ModelResolver: gives the unbaked model of an id, or null.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1100;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelResolver {
    class_1100 resolveModel(Context context);

    interface Context {
        class_2960 id();
    }
}
