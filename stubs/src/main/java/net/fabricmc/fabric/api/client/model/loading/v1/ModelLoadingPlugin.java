// Stand-in for Fabric API's ModelLoadingPlugin: plugins registered once, each run at every model load with a context
// to add models, resolve block states and models, and modify baked models.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

@FunctionalInterface
public interface ModelLoadingPlugin {
    /** The registered plugins, each run with the resources and the context of a model load (the stand-in's list). */
    List<BiConsumer<class_3300, Context>> PLUGINS = new ArrayList<>();

    static void register(ModelLoadingPlugin plugin) { PLUGINS.add((resources, context) -> plugin.onInitializeModelLoader(context)); }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        void addModels(class_2960... ids);

        void registerBlockStateResolver(class_2248 block, BlockStateResolver resolver);

        Event<ModelResolver> resolveModel();

        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
