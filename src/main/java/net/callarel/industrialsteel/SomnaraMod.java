/*
 * Registers the Somnara blocks, items and creature types through static field initializers, so
 * they are all in the registries by the time the class is first initialized, before onInitialize
 * runs. Each field calls a small helper that builds fresh settings, constructs the object,
 * registers it under the MOD_ID namespace and records it in the ordered BLOCKS, ITEMS or
 * creature-kind maps. onInitialize then adds what needs the finished objects: stripping pairs,
 * flammability, creature attributes and spawn rules, item group listeners that read the maps, and
 * two end-of-tick handlers. Field order matters, because later initializers read earlier fields.
 */
package net.callarel.industrialsteel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2372;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2440;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_4048;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Server-side Fabric registration and world rules for the Somnara dimension.
 */
public final class SomnaraMod implements ModInitializer {
    /**
     * Namespace that id() pairs with every path, so blocks, items, creatures and the tree feature
     * key all share it.
     */
    public static final String MOD_ID = "ideas";
    /**
     * Insertion-ordered, so the block item group lists blocks in declaration order. Only
     * register() fills it, so the two dream gate blocks are absent. It must stay above the first
     * register() call: static fields initialize top to bottom, and a map declared later would
     * still be null at BLOCKS.put.
     */
    public static final Map<String, class_2248> BLOCKS = new LinkedHashMap<>();
    /**
     * Holds plain items and spawn eggs in declaration order, so each spawn egg reaches both the
     * group filled from this map and the group filled explicitly in onInitialize.
     */
    public static final Map<String, class_1792> ITEMS = new LinkedHashMap<>();
    /**
     * All four creature types share the SomnaraCreature constructor, so this map is what tells
     * them apart; it is read only through kindOf.
     */
    private static final Map<class_1299<?>, SomnaraCreature.Kind> CREATURE_KINDS = new LinkedHashMap<>();

    /**
     * Only a key; the grower below holds it and the sapling receives that grower, so this field
     * must be initialized before both.
     */
    public static final class_5321<class_2975<?, ?>> AURORA_TREE_FEATURE =
            class_5321.method_29179(class_7924.field_41239, id("aurora_tree"));
    private static final NativeTreeGrower AURORA_TREE_GROWER = new NativeTreeGrower(AURORA_TREE_FEATURE);

    /**
     * The four stone variants differ only in the hardness argument; resistance is 6.0 for each of
     * them.
     */
    public static final class_2248 SOMNARA_STONE = stone("somnara_stone", 1.7F, 6.0F);
    public static final class_2248 POLISHED_SOMNARA_STONE = stone("polished_somnara_stone", 1.8F, 6.0F);
    public static final class_2248 SOMNARA_STONE_BRICKS = stone("somnara_stone_bricks", 2.0F, 6.0F);
    public static final class_2248 CHISELED_SOMNARA_STONE = stone("chiseled_somnara_stone", 2.0F, 6.0F);
    public static final class_2248 LUMINOUS_SOMNARA_STONE = register("luminous_somnara_stone", class_2248::new,
            settings -> settings.method_9629(2.0F, 6.0F).method_29292().method_9626(OriginalSounds.CRYSTAL)
                    .method_9631(state -> 13));
    public static final class_2248 CLOUDSOIL = register("cloudsoil", class_2248::new,
            settings -> settings.method_9632(0.55F).method_9626(OriginalSounds.SOIL));
    /**
     * This lambda ignores the fresh settings it receives and starts from ones built from an
     * existing block constant, then adjusts them; the leaves and sapling below do the same.
     */
    public static final class_2248 DREAMGRASS_BLOCK = register("dreamgrass_block", class_2372::new,
            settings -> class_4970.class_2251.method_9630(class_2246.field_10219).method_9632(0.65F)
                    .method_9626(OriginalSounds.FOLIAGE));
    /**
     * Both cloud blocks use SomnaraCloudBlock and differ by the boolean, which is true for the
     * dark one; only the dark variant also calls method_9634.
     */
    public static final class_2248 SOFT_CLOUD = register("soft_cloud", settings -> new SomnaraCloudBlock(false, settings),
            settings -> settings.method_9632(0.25F).method_9626(OriginalSounds.CLOUD).method_22488()
                    .method_9631(state -> 4));
    public static final class_2248 DARK_CLOUD = register("dark_cloud", settings -> new SomnaraCloudBlock(true, settings),
            settings -> settings.method_9632(0.3F).method_9626(OriginalSounds.CLOUD).method_9634().method_22488()
                    .method_9631(state -> 2));
    public static final class_2248 GRAVITY_BLOOM = register("gravity_bloom", NativePlantBlock::new,
            settings -> settings.method_9634().method_9618().method_9626(OriginalSounds.FOLIAGE)
                    .method_9631(state -> 10));
    public static final class_2248 STARFLOWER = register("starflower", NativePlantBlock::new,
            settings -> settings.method_9634().method_9618().method_9626(OriginalSounds.FOLIAGE)
                    .method_9631(state -> 7));

    /**
     * The four pillar blocks share class_2465 and identical settings through woodPillar. The
     * stripped ones still reach PortWoodItems through the second prefix test in register().
     */
    public static final class_2248 AURORA_LOG = woodPillar("aurora_log");
    public static final class_2248 AURORA_WOOD = woodPillar("aurora_wood");
    public static final class_2248 STRIPPED_AURORA_LOG = woodPillar("stripped_aurora_log");
    public static final class_2248 STRIPPED_AURORA_WOOD = woodPillar("stripped_aurora_wood");
    public static final class_2248 AURORA_PLANKS = register("aurora_planks", class_2248::new,
            settings -> settings.method_9629(2.0F, 3.0F).method_9626(OriginalSounds.WOOD));
    public static final class_2248 AURORA_LEAVES = register("aurora_leaves", settings -> new class_2397(settings),
            settings -> class_4970.class_2251.method_9630(class_2246.field_10503).method_9626(OriginalSounds.FOLIAGE)
                    .method_9631(state -> 3));

    /**
     * Relies on AURORA_TREE_GROWER already being set, which the field order above guarantees.
     */
    public static final class_2248 AURORA_SAPLING = register("aurora_sapling",
            settings -> new class_2473(AURORA_TREE_GROWER, settings),
            settings -> class_4970.class_2251.method_9630(class_2246.field_10394).method_9626(OriginalSounds.FOLIAGE));

    /**
     * Reads AURORA_PLANKS.method_9564() while constructing, so the planks field must stay declared
     * above this one or it would still be null here.
     */
    public static final class_2248 AURORA_STAIRS = register("aurora_stairs",
            settings -> new class_2510(AURORA_PLANKS.method_9564(), settings), SomnaraMod::woodProperties);
    public static final class_2248 AURORA_SLAB = register("aurora_slab", class_2482::new, SomnaraMod::woodProperties);

    public static final class_2248 AURORA_FENCE = register("aurora_fence", class_2354::new, SomnaraMod::woodProperties);
    public static final class_2248 AURORA_FENCE_GATE = register("aurora_fence_gate",
            settings -> new class_2349(settings, OriginalSounds.AURORA_WOOD),
            SomnaraMod::woodProperties);
    /**
     * The door and trapdoor extend woodProperties with method_22488, the same call used by the
     * cloud and gate blocks.
     */
    public static final class_2248 AURORA_DOOR = register("aurora_door",
            settings -> new class_2323(settings, OriginalSounds.AURORA_SET),
            settings -> woodProperties(settings).method_22488());
    public static final class_2248 AURORA_TRAPDOOR = register("aurora_trapdoor",
            settings -> new class_2533(settings, OriginalSounds.AURORA_SET),
            settings -> woodProperties(settings).method_22488());
    public static final class_2248 AURORA_PRESSURE_PLATE = register("aurora_pressure_plate",
            settings -> new class_2440(class_2440.class_2441.field_11361,
                    settings, OriginalSounds.AURORA_SET), SomnaraMod::woodProperties);
    /**
     * Unlike the other wooden pieces, the button builds its own settings instead of calling
     * woodProperties.
     */
    public static final class_2248 AURORA_BUTTON = register("aurora_button",
            settings -> new class_2269(settings, OriginalSounds.AURORA_SET, 30, true),
            settings -> settings.method_9634().method_9632(0.5F).method_9626(OriginalSounds.WOOD));

    public static final class_2248 DREAM_GATE_FRAME = register("dream_gate_frame", class_2248::new,
            settings -> settings.method_9629(8.0F, 1200.0F).method_29292().method_9626(OriginalSounds.CRYSTAL)
                    .method_9631(state -> 9));
    /**
     * Both gate blocks go through registerBlockOnly, so neither gets an item, a BLOCKS entry or a
     * place in any item group.
     */
    public static final class_2248 DORMANT_DREAM_GATE = registerBlockOnly("dormant_dream_gate", class_2248::new,
            settings -> settings.method_9632(-1.0F).method_42327().method_22488().method_9631(state -> 4));
    /**
     * Typed as DreamGateBlock because registerBlockOnly returns the factory's own type T rather
     * than the base block type.
     */
    public static final DreamGateBlock ACTIVE_DREAM_GATE = registerBlockOnly("active_dream_gate", DreamGateBlock::new,
            settings -> settings.method_9632(-1.0F).method_42327().method_9634().method_22488()
                    .method_9631(state -> 15));

    public static final class_1792 DREAM_FIBER = registerItem("dream_fiber");
    public static final class_1792 CLOUD_FLEECE = registerItem("cloud_fleece");
    public static final class_1792 GLIMMER_SCALE = registerItem("glimmer_scale");
    public static final class_1792 AETHER_CORE = registerItem("aether_core");
    public static final class_1792 CLOUDBERRY = registerItem("cloudberry");
    public static final class_1792 SOMNARA_CHIME = registerItem("somnara_chime");

    /**
     * The two floats are the width and height passed to registerCreature; for example, the warden
     * is narrower than the grazer (0.9 against 1.25) but taller (1.9 against 1.4).
     */
    public static final class_1299<SomnaraCreature> CLOUD_GRAZER = registerCreature("cloud_grazer",
            SomnaraCreature.Kind.CLOUD_GRAZER, 1.25F, 1.4F);
    public static final class_1299<SomnaraCreature> HALO_HARE = registerCreature("halo_hare",
            SomnaraCreature.Kind.HALO_HARE, 0.58F, 0.72F);
    public static final class_1299<SomnaraCreature> GLIMMERMOTH = registerCreature("glimmermoth",
            SomnaraCreature.Kind.GLIMMERMOTH, 0.82F, 0.5F);
    public static final class_1299<SomnaraCreature> AETHER_WARDEN = registerCreature("aether_warden",
            SomnaraCreature.Kind.AETHER_WARDEN, 0.9F, 1.9F);

    /**
     * These must follow the creature fields, because registerSpawnEgg receives the already-built
     * types.
     */
    public static final class_1792 CLOUD_GRAZER_SPAWN_EGG = registerSpawnEgg("cloud_grazer_spawn_egg", CLOUD_GRAZER);
    public static final class_1792 HALO_HARE_SPAWN_EGG = registerSpawnEgg("halo_hare_spawn_egg", HALO_HARE);
    public static final class_1792 GLIMMERMOTH_SPAWN_EGG = registerSpawnEgg("glimmermoth_spawn_egg", GLIMMERMOTH);
    public static final class_1792 AETHER_WARDEN_SPAWN_EGG = registerSpawnEgg("aether_warden_spawn_egg", AETHER_WARDEN);

    /**
     * Pairs MOD_ID with the given path; every key helper below goes through this.
     */
    private static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    /**
     * The block, item and entity keys wrap the same id under different registry roots, so a block
     * and its item end up with the same name.
     */
    private static class_5321<class_2248> blockKey(String name) {
        return class_5321.method_29179(class_7924.field_41254, id(name));
    }

    private static class_5321<class_1792> itemKey(String name) {
        return class_5321.method_29179(class_7924.field_41197, id(name));
    }

    private static class_5321<class_1299<?>> entityKey(String name) {
        return class_5321.method_29179(class_7924.field_41266, id(name));
    }

    /**
     * Passes hardness and resistance to method_9629 and adds the stone sound; used only for the
     * four plain stone variants.
     */
    private static class_2248 stone(String name, float hardness, float resistance) {
        return register(name, class_2248::new,
                settings -> settings.method_9629(hardness, resistance).method_29292().method_9626(OriginalSounds.STONE));
    }

    private static class_2248 woodPillar(String name) {
        return register(name, class_2465::new,
                settings -> woodProperties(settings).method_9632(2.0F));
    }

    /**
     * Shared by the planks, pillars, stairs, slab, fence, gate, door, trapdoor and pressure plate:
     * the same two-argument call stone() uses for hardness and resistance, here 2.0 and 3.0, plus
     * the wood sound.
     */
    private static class_4970.class_2251 woodProperties(class_4970.class_2251 settings) {
        return settings.method_9629(2.0F, 3.0F).method_9626(OriginalSounds.WOOD);
    }

    /**
     * Registers a block and an item wrapping it under one name, and returns the block typed as the
     * factory's own type.
     */
    private static <T extends class_2248> T register(String name, Function<class_4970.class_2251, T> factory,
            UnaryOperator<class_4970.class_2251> propertiesFn) {
        class_5321<class_2248> blockKey = blockKey(name);
        // Settings start fresh on every call, so one block's adjustments never carry over to
        // another; propertiesFn may also discard them and return different settings.
        T block = factory.apply(propertiesFn.apply(class_4970.class_2251.method_9637()));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);
        class_5321<class_1792> itemKey = itemKey(name);
        class_1792 blockItem = class_2378.method_39197(class_7923.field_41178, itemKey,
                new class_1747(block, new class_1792.class_1793()));
        // Two prefixes are needed because a name such as "stripped_aurora_log" does not start with
        // "aurora_"; names such as "cloudsoil" or "dream_gate_frame" skip this step.
        if (name.startsWith("aurora_") || name.startsWith("stripped_aurora_")) {
            PortWoodItems.register(blockItem, name);
        }
        // The map entry is added only after both registrations have returned, so a block whose
        // registration throws never appears in the item group.
        BLOCKS.put(name, block);
        return block;
    }

    /**
     * Same construction as register() but with no item, no PortWoodItems call and no BLOCKS entry.
     */
    private static <T extends class_2248> T registerBlockOnly(String name, Function<class_4970.class_2251, T> factory,
            UnaryOperator<class_4970.class_2251> propertiesFn) {
        T block = factory.apply(propertiesFn.apply(class_4970.class_2251.method_9637()));
        return class_2378.method_39197(class_7923.field_41175, blockKey(name), block);
    }

    /**
     * Each plain item uses default settings and no subclass, and is recorded in ITEMS for the
     * ingredients group listener.
     */
    private static class_1792 registerItem(String name) {
        class_1792 item = class_2378.method_39197(class_7923.field_41178, itemKey(name),
                new class_1792(new class_1792.class_1793()));
        ITEMS.put(name, item);
        return item;
    }

    /**
     * Spawn eggs also go into ITEMS, so they are listed both in the group filled from that map and
     * in the spawn egg group.
     */
    private static class_1792 registerSpawnEgg(String name, class_1299<? extends class_1308> type) {
        class_1792 egg = class_2378.method_39197(class_7923.field_41178, itemKey(name),
                new class_1826(type, 0xFFFFFF, 0xFFFFFF, new class_1792.class_1793()));
        ITEMS.put(name, egg);
        return egg;
    }

    private static class_1299<SomnaraCreature> registerCreature(String name, SomnaraCreature.Kind kind,
            float width, float height) {
        class_5321<class_1299<?>> key = entityKey(name);
        // Every creature type gets the same spawn group, the same constructor and a tracking range
        // of 10 chunks; only the size differs between them.
        class_1299<SomnaraCreature> type = FabricEntityTypeBuilder.create(class_1311.field_6294, SomnaraCreature::new)
                .dimensions(class_4048.method_18384(width, height))
                .trackRangeChunks(10)
                .build();
        class_2378.method_39197(class_7923.field_41177, key, type);
        // The key is the type object returned by the builder, which is the same object later
        // passed to kindOf and used for the spawn eggs.
        CREATURE_KINDS.put(type, kind);
        return type;
    }

    /**
     * Any type not registered through registerCreature falls back to HALO_HARE rather than
     * returning null.
     */
    public static SomnaraCreature.Kind kindOf(class_1299<?> type) {
        return CREATURE_KINDS.getOrDefault(type, SomnaraCreature.Kind.HALO_HARE);
    }

    @Override
    public void onInitialize() {
        // Pairs each log form with its stripped form; the stripped blocks themselves have no
        // further pairing.
        StrippableBlockRegistry.register(AURORA_LOG, STRIPPED_AURORA_LOG);
        StrippableBlockRegistry.register(AURORA_WOOD, STRIPPED_AURORA_WOOD);

        FlammableBlockRegistry flammable = FlammableBlockRegistry.getDefaultInstance();
        for (class_2248 block : List.of(AURORA_LOG, AURORA_WOOD, STRIPPED_AURORA_LOG, STRIPPED_AURORA_WOOD)) {
            // Fabric takes burn chance then spread chance, so the four pillar blocks catch fire
            // and spread slowly (5 and 5).
            flammable.add(block, 5, 5);
        }
        for (class_2248 block : List.of(AURORA_PLANKS, AURORA_STAIRS, AURORA_SLAB, AURORA_FENCE,
                AURORA_FENCE_GATE, AURORA_DOOR, AURORA_TRAPDOOR, AURORA_PRESSURE_PLATE, AURORA_BUTTON)) {
            // The processed wooden pieces burn at the same rate as the logs but spread fire four
            // times as readily (20 against 5).
            flammable.add(block, 5, 20);
        }
        // Leaves and the sapling burn and spread far faster than any wood block, with the sapling
        // highest at 60 and 100.
        flammable.add(AURORA_LEAVES, 30, 60);
        flammable.add(AURORA_SAPLING, 60, 100);

        // Each creature needs its attributes registered as well as its spawn rule; all four share
        // SomnaraCreature.createAttributes and checkSpawnRules.
        for (class_1299<SomnaraCreature> creature : List.of(CLOUD_GRAZER, HALO_HARE, GLIMMERMOTH, AETHER_WARDEN)) {
            FabricDefaultAttributeRegistry.register(creature, SomnaraCreature.createAttributes());
            class_1317.method_20637(creature, class_1317.class_1319.field_6317,
                    class_2902.class_2903.field_13203, SomnaraCreature::checkSpawnRules);
        }

        // The listeners read the maps when the group contents are built, and by then class
        // initialization has filled them, so each group shows the maps' full contents in
        // declaration order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries ->
                BLOCKS.values().forEach(entries::method_45421));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries ->
                ITEMS.values().forEach(entries::method_45421));
        // The spawn eggs are listed explicitly here, in the same order as the creature fields.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(CLOUD_GRAZER_SPAWN_EGG);
            entries.method_45421(HALO_HARE_SPAWN_EGG);
            entries.method_45421(GLIMMERMOTH_SPAWN_EGG);
            entries.method_45421(AETHER_WARDEN_SPAWN_EGG);
        });

        // Both handlers run at the end of every server tick, the ritual first and then travel, in
        // the order they are registered.
        ServerTickEvents.END_SERVER_TICK.register(DreamGateRitual::tick);
        ServerTickEvents.END_SERVER_TICK.register(SomnaraTravel::tick);

        // BLOCKS.size() counts only register() blocks; with the fields above that is 27, because
        // the two dream gate blocks are not counted.
        System.out.println("[Ideas/Somnara] Registered Somnara vertical slice: "
                + BLOCKS.size() + " blocks and four native creatures");
    }
}
