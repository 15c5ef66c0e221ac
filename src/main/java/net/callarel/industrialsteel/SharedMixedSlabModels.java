/*
 * Reads the blockstate files of the two mixed slab blocks and, for each one that qualifies, makes
 * every block state share one delegating model instead of each state getting its own. register()
 * hooks a two-phase model loading plugin. The first phase runs on the given executor, parses the
 * blockstate resources and collects each qualifying block's unbaked model into a map. The second
 * phase receives that map, gives each model a shared id, routes every state of the block to that
 * id, serves the original model when the id is resolved, and counts shared bakes.
 */
package net.callarel.industrialsteel;

import com.google.common.collect.UnmodifiableIterator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.model.loading.v1.DelegatingUnbakedModel;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.minecraft.class_1100;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_790;
import net.minecraft.class_7923;

/**
 * Shares one model between all block states of the mixed slab blocks.
 *
 * <p>Each slab's blockstate definition is read; when it is a single variant set
 * without multipart entries, its model is registered under a shared
 * {@code ideas:port_shared/<name>} id and every state of the block is pointed
 * at that id through a delegating model. Baked shared models are counted in
 * {@link #sharedBakes}.</p>
 */
public final class SharedMixedSlabModels {
    /**
     * Reset to zero at the start of each second phase and raised once per bake of a shared id, so
     * after a model reload it holds only that reload's shared bakes.
     */
    public static int sharedBakes;

    public static void register() {
        PreparableModelLoadingPlugin.register(
                (manager, executor) -> CompletableFuture.supplyAsync(() -> {
                    // Insertion-ordered map from block to its unbaked model, filled only for
                    // blocks whose definition qualifies; it is the value the second phase
                    // receives.
                    Map<class_2248, class_1100> originals = new LinkedHashMap<>();
                    for (class_2248 block : new class_2248[]{IndustrialSteelMod.MIXED_SLAB,
                            IndustrialSteelMod.MIXED_VERTICAL_SLAB}) {
                        class_2960 id = class_7923.field_41175.method_10221(block);
                        // Example: a block registered as mymod:mixed_slab is looked up at
                        // mymod:blockstates/mixed_slab.json, in the same namespace as the block.
                        class_2960 path = new class_2960(id.method_12836(),
                                "blockstates/" + id.method_12832() + ".json");
                        // The parse context is given this block's state container, so each
                        // definition is parsed against this block's states.
                        class_790.class_791 context = new class_790.class_791();
                        context.method_3426(block.method_9595());
                        List<class_790> definitions = new ArrayList<>();
                        // Every resource returned for the path is parsed in turn; an IOException
                        // is rethrown as UncheckedIOException, which completes the future
                        // exceptionally.
                        for (class_3298 resource : manager.method_14489(path)) {
                            try (BufferedReader reader = resource.method_43039()) {
                                definitions.add(class_790.method_3424(context, reader));
                            } catch (IOException exception) {
                                throw new UncheckedIOException(exception);
                            }
                        }
                        // With no blockstate resource, the block is skipped and keeps its normal
                        // model loading.
                        if (definitions.isEmpty()) continue;
                        // The parsed definitions are merged into one, and the block is recorded
                        // only when the merged result passes both checks; otherwise it is left out
                        // of the map and keeps its normal models.
                        class_790 definition = new class_790(definitions);
                        if (definition.method_3422() && definition.method_3423().isEmpty()) {
                            originals.put(block, definition.method_3421());
                        }
                    }
                    return originals;
                }, executor),
                (originals, context) -> {
                    // Cleared here so counts from an earlier reload do not carry over.
                    sharedBakes = 0;
                    Map<class_2960, class_1100> replacements = new LinkedHashMap<>();
                    originals.forEach((block, original) -> {
                        // The shared id uses only the block's registry path under the ideas
                        // namespace, so the two blocks need different paths or the second entry
                        // would replace the first in replacements.
                        class_2960 shared = new class_2960("ideas",
                                "port_shared/" + class_7923.field_41175.method_10221(block).method_12832());
                        replacements.put(shared, original);
                        context.registerBlockStateResolver(block, resolver -> {
                            // One delegate is built per block and set on each of its states, so
                            // all states resolve to the same shared id.
                            DelegatingUnbakedModel delegate = new DelegatingUnbakedModel(shared);
                            UnmodifiableIterator<class_2680> states = block.method_9595().method_11662()
                                    .iterator();
                            while (states.hasNext()) {
                                resolver.setModel(states.next(), delegate);
                            }
                        });
                    });
                    // Returns the recorded original model for a shared id and null for any other
                    // id.
                    context.resolveModel().register(resolveContext ->
                            replacements.get(resolveContext.id()));
                    context.modifyModelAfterBake().register((model, bakeContext) -> {
                        // Counts only bakes whose id is one of the shared ids; every model,
                        // counted or not, is returned unchanged.
                        if (replacements.containsKey(bakeContext.id())) {
                            sharedBakes++;
                        }
                        return model;
                    });
                });
    }
}
