// Stand-in for Minecraft's ModelLoader (intermediary class_1088) with Fabric's model loading hooks: runs the model
// loading plugins, gives every block state (id#property=value,...) and item (id#inventory) the model a plugin's block
// state resolver or model resolver gives, else the missing model (a cube: the mods here ship no model files), bakes
// each model id once and passes every baked model through the plugins' after-bake modifiers.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.model.loading.v1.BlockStateResolver;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.event.Event;

public class class_1088 implements class_7775 {
    /** MISSING_ID. */
    public static final class_2960 field_5374 = new class_2960("builtin/missing");
    private static final class_1087 MISSING = missingModel();

    private final List<class_2960> extraModels = new ArrayList<>();
    private final Map<class_2248, BlockStateResolver> resolvers = new HashMap<>();
    private final Event<ModelResolver> resolveModel = Event.create(listeners -> context -> {
        for (ModelResolver listener : listeners) {
            class_1100 model = listener.resolveModel(context);
            if (model != null) return model;
        }
        return null;
    });
    private final Event<ModelModifier.AfterBake> afterBake = Event.create(listeners -> (model, context) -> {
        for (ModelModifier.AfterBake listener : listeners) model = listener.modifyModelAfterBake(model, context);
        return model;
    });
    private final Map<class_2960, class_1087> baked = new HashMap<>();
    /** The baked model of each block state. */
    final Map<class_2680, class_1087> blockModels = new HashMap<>();

    public class_1088(class_3300 resources) {
        ModelLoadingPlugin.Context context = new ModelLoadingPlugin.Context() {
            @Override public void addModels(class_2960... ids) { extraModels.addAll(List.of(ids)); }

            @Override public void registerBlockStateResolver(class_2248 block, BlockStateResolver resolver) { resolvers.put(block, resolver); }

            @Override public Event<ModelResolver> resolveModel() { return resolveModel; }

            @Override public Event<ModelModifier.AfterBake> modifyModelAfterBake() { return afterBake; }
        };
        ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.accept(resources, context));
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            Map<class_2680, class_1100> resolved = new HashMap<>();
            BlockStateResolver resolver = resolvers.get(block);
            if (resolver != null) resolver.resolveBlockStates(new BlockStateResolver.Context() {
                @Override public class_2248 block() { return block; }

                @Override public void setModel(class_2680 state, class_1100 model) { resolved.put(state, model); }
            });
            for (class_2680 state : block.method_9595().method_11662()) {
                class_1091 modelId = new class_1091(id, variant(state));
                class_1100 model = resolved.get(state);
                blockModels.put(state, bake(modelId, model != null ? model : resolve(modelId)));
            }
        }
        for (class_2960 id : class_7923.field_41178.method_10235()) method_45873(new class_1091(id, "inventory"));
        for (class_2960 id : extraModels) method_45873(id);
    }

    /** The property values of a state, by property name: name=value,... */
    private static String variant(class_2680 state) {
        Map<String, String> values = new java.util.TreeMap<>();
        state.method_11656().forEach((property, value) -> values.put(property.method_11899(), name(property, value)));
        return values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(class_2769 property, Comparable value) { return property.method_11901(value); }

    private class_1100 resolve(class_2960 id) {
        class_1100 model = resolveModel.invoker().resolveModel(() -> id);
        return model != null ? model : (baker, modelId) -> MISSING;
    }

    @Override public class_1087 method_45873(class_2960 id) { return bake(id, null); }

    private class_1087 bake(class_2960 id, class_1100 model) {
        class_1087 done = baked.get(id);
        if (done == null) {
            done = afterBake.invoker().modifyModelAfterBake((model != null ? model : resolve(id)).method_4753(this, id), () -> id);
            baked.put(id, done);
        }
        return done;
    }

    /** The missing model: a unit cube, one untinted white quad a face (one baked model shared by every id). */
    private static class_1087 missingModel() {
        class_1058 sprite = new class_1058(new class_2960("missingno"));
        Map<class_2350, List<class_777>> faces = new LinkedHashMap<>();
        for (class_2350 face : class_2350.values()) {
            int[] vertices = new int[32];
            // Only each vertex's colour int is set; positions and UVs stay zero, so all four
            // corners sit at the origin, unlike the game's missing cube, whose quads span the
            // block face.
            for (int vertex = 0; vertex < 4; vertex++) vertices[vertex * 8 + 3] = -1;
            faces.put(face, List.of(new class_777(vertices, -1, face, sprite, true)));
        }
        return new class_1087() {
            @Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return face == null ? List.of() : faces.get(face); }
            @Override public boolean method_4708() { return true; }
            @Override public boolean method_4712() { return false; }
            @Override public boolean method_24304() { return true; }
            @Override public class_1058 method_4711() { return sprite; }
            @Override public class_809 method_4709() { return class_809.field_4301; }
            @Override public boolean method_4713() { return false; }
            @Override public class_806 method_4710() { return class_806.field_4292; }
        };
    }
}
