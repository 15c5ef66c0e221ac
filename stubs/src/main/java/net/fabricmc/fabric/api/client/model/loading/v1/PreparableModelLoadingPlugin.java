// Stand-in for Fabric API's PreparableModelLoadingPlugin: a plugin whose data is loaded from the resources first.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_3300;

@FunctionalInterface
public interface PreparableModelLoadingPlugin<T> {
    /** Registers the plugin; at each model load its data is loaded (on the loading thread here), then it runs. */
    static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) {
        ModelLoadingPlugin.PLUGINS.add((resources, context) ->
                plugin.onInitializeModelLoader(loader.load(resources, Runnable::run).join(), context));
    }

    void onInitializeModelLoader(T data, ModelLoadingPlugin.Context pluginContext);

    @FunctionalInterface
    interface DataLoader<T> {
        CompletableFuture<T> load(class_3300 resourceManager, Executor executor);
    }
}
