/*
 * Adds wood-style blocks that each have an item form, a sapling and a registered feature type,
 * then wires them into stripping, flammability, creative tabs and biome generation. The blocks and
 * HollowBaobabFeature are registered during the class's static initialization, through register
 * and class_2378.method_10230, before onInitialize runs. onInitialize then only adds registry
 * entries and event handlers for blocks that already exist. Each block also hands its item and
 * path to PortWoodItems.register, and every id is in the "ideas" namespace.
 */
package net.callarel.industrialsteel;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class BaobabExpansion implements ModInitializer {
	/**
	 * Only resource keys are created here, and no value is bound to them in this class.
	 * BAOBAB_TREES is the key passed to the biome modification in onInitialize.
	 */
	private static final class_5321<class_2975<?, ?>> BAOBAB_TREE_FEATURE = class_5321.method_29179(class_7924.field_41239, id("baobab_tree"));
	private static final class_5321<class_6796> BAOBAB_TREES = class_5321.method_29179(class_7924.field_41245, id("baobab_trees"));

	public static final HollowBaobabFeature HOLLOW_BAOBAB_TREE_TYPE = class_2378.method_10230(class_7923.field_41144, id("hollow_baobab_tree"), new HollowBaobabFeature());

	/**
	 * The grower holds only the key, so the sapling refers to the tree feature by id and not by
	 * object.
	 */
	private static final NativeTreeGrower BAOBAB_TREE_GROWER = new NativeTreeGrower(BAOBAB_TREE_FEATURE);

	/**
	 * Each block copies the settings of an existing class_2246 block through method_9630. Planks,
	 * carved wood and chiseled wood all copy field_10161.
	 */
	public static final class_2248 BAOBAB_LOG = register("baobab_log", class_2465::new, class_4970.class_2251.method_9630(class_2246.field_10431));
	public static final class_2248 BAOBAB_WOOD = register("baobab_wood", class_2465::new, class_4970.class_2251.method_9630(class_2246.field_10126));
	public static final class_2248 STRIPPED_BAOBAB_LOG = register("stripped_baobab_log", class_2465::new, class_4970.class_2251.method_9630(class_2246.field_10519));
	public static final class_2248 STRIPPED_BAOBAB_WOOD = register("stripped_baobab_wood", class_2465::new, class_4970.class_2251.method_9630(class_2246.field_10250));
	public static final class_2248 BAOBAB_PLANKS = register("baobab_planks", class_2248::new, class_4970.class_2251.method_9630(class_2246.field_10161));
	public static final class_2248 BAOBAB_CARVED_WOOD = register("baobab_carved_wood", class_2248::new, class_4970.class_2251.method_9630(class_2246.field_10161));
	public static final class_2248 BAOBAB_CHISELED_WOOD = register("baobab_chiseled_wood", class_2248::new, class_4970.class_2251.method_9630(class_2246.field_10161));
	public static final class_2248 BAOBAB_LEAVES = register("baobab_leaves", class_2397::new, class_4970.class_2251.method_9630(class_2246.field_10503));
	/**
	 * This factory reads BAOBAB_TREE_GROWER while register runs during static initialization, so
	 * the grower field must stay declared above this one, or the sapling would receive null.
	 */
	public static final class_2248 BAOBAB_SAPLING = register("baobab_sapling", properties -> new class_2473(BAOBAB_TREE_GROWER, properties), class_4970.class_2251.method_9630(class_2246.field_10394));

	@Override
	public void onInitialize() {
		// Each bark-covered block maps to its stripped form; the two stripped blocks have no
		// further mapping.
		StrippableBlockRegistry.register(BAOBAB_LOG, STRIPPED_BAOBAB_LOG);
		StrippableBlockRegistry.register(BAOBAB_WOOD, STRIPPED_BAOBAB_WOOD);

		FlammableBlockRegistry flammable = FlammableBlockRegistry.getDefaultInstance();
		// Fabric's add takes burn chance and then spread chance: plank-style blocks use 5/20,
		// log-style blocks 5/5 and leaves 30/60.
		flammable.add(BAOBAB_PLANKS, 5, 20);
		flammable.add(BAOBAB_CARVED_WOOD, 5, 20);
		flammable.add(BAOBAB_CHISELED_WOOD, 5, 20);
		flammable.add(BAOBAB_LOG, 5, 5);
		flammable.add(BAOBAB_WOOD, 5, 5);
		flammable.add(STRIPPED_BAOBAB_LOG, 5, 5);
		flammable.add(STRIPPED_BAOBAB_WOOD, 5, 5);
		flammable.add(BAOBAB_LEAVES, 30, 60);

		// Wood blocks go into one creative tab, and leaves and the sapling go into another.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
			entries.method_45421(BAOBAB_LOG);
			entries.method_45421(BAOBAB_WOOD);
			entries.method_45421(STRIPPED_BAOBAB_LOG);
			entries.method_45421(STRIPPED_BAOBAB_WOOD);
			entries.method_45421(BAOBAB_PLANKS);
			entries.method_45421(BAOBAB_CARVED_WOOD);
			entries.method_45421(BAOBAB_CHISELED_WOOD);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
			entries.method_45421(BAOBAB_LEAVES);
			entries.method_45421(BAOBAB_SAPLING);
		});

		// BAOBAB_TREES is added only to biomes selected by class_1972.field_9430, in generation
		// step field_13178.
		BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9430), class_2893.class_2895.field_13178, BAOBAB_TREES);
	}

	/**
	 * Builds the block from the given properties, registers it in class_7923.field_41175, then
	 * registers a class_1747 item for it under the same id in field_41178 with default item
	 * properties. Both registrations finish before PortWoodItems.register receives the item.
	 * Returning T lets callers keep the concrete block subtype.
	 */
	private static <T extends class_2248> T register(String path, Function<class_4970.class_2251, T> factory, class_4970.class_2251 properties) {
		class_2960 id = id(path);
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
		T block = factory.apply(properties);
		class_2378.method_10230(class_7923.field_41175, id, block);
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
		class_1792.class_1793 itemProperties = new class_1792.class_1793();
		class_1792 item = class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, itemProperties));
		PortWoodItems.register(item, path);
		return block;
	}

	/**
	 * Every block, item and feature id in this class is built here, so changing the namespace
	 * moves all of them together.
	 */
	private static class_2960 id(String path) {
		return new class_2960("ideas", path);
	}
}
