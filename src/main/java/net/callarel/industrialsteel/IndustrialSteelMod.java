/*
 * Registers the mod's blocks, items, fluids, entities, particles, crusher block entity, menu and
 * creative tab while the class loads, then wires spawns, world-generation patches, creative-tab
 * entries and interaction and tick callbacks in onInitialize. Static fields and the static block
 * run in textual order, so the lookup maps exist before the first registration, and the slab
 * catalog is frozen only after all horizontal-to-vertical slab pairs are known. Each mushroom
 * variant yields a MushroomContent bundle whose items and entity type are indexed in reverse maps.
 * useBlock and feedMooshroom read those maps to turn powders and buckets into variant cauldrons
 * and infusion bottles into variant mooshrooms. The slab indices fixed by freezeSlabCatalog are
 * exposed through horizontalSlabAt, verticalSlabAt and the two index lookups.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1827;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2390;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2440;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_3619;
import net.minecraft.class_3917;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4048;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5556;
import net.minecraft.class_5712;
import net.minecraft.class_6796;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;
import net.wimods.mo_glass.MoGlassBlocks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IndustrialSteelMod implements ModInitializer {
	/**
	 * Namespace of every id built here. freezeSlabCatalog's fixed list spells the mod's slabs with
	 * an "ideas:" prefix, so a different value would push all of them behind the listed ids and
	 * shift every slab index.
	 */
	public static final String MOD_ID = "ideas";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Filled by register and registerTorchSet, keyed by path, in registration order; a repeated
	 * path overwrites the value but keeps its first position. Its size is what onInitialize logs.
	 */
	public static final Map<String, class_2248> BLOCKS = new LinkedHashMap<>();
	/**
	 * Filled only by registerCustomItem; block items created inside register and registerTorchSet
	 * are not recorded here.
	 */
	public static final Map<String, class_1792> ITEMS = new LinkedHashMap<>();
	/**
	 * One bundle per variant in enum order; onInitialize walks it for mooshroom attributes and for
	 * creative-tab entries.
	 */
	public static final Map<MushroomVariant, MushroomContent> MUSHROOMS = new LinkedHashMap<>();
	/**
	 * Reverse lookups from an item to its variant bundle, filled at the end of registerMushroom
	 * and read by the crusher helpers, useBlock and feedMooshroom.
	 */
	private static final Map<class_1792, MushroomContent> DRIED_MUSHROOMS = new LinkedHashMap<>();
	private static final Map<class_1792, MushroomContent> POWDERS = new LinkedHashMap<>();
	private static final Map<class_1792, MushroomContent> INFUSION_BOTTLES = new LinkedHashMap<>();
	private static final Map<class_1792, MushroomContent> INFUSION_BUCKETS = new LinkedHashMap<>();
	private static final Map<class_1792, MushroomContent> OUTPUT_BUCKETS = new LinkedHashMap<>();
	/**
	 * Holds only output buckets of variants whose outcome is DYE; useBlock falls back to it when
	 * no cauldron rule applies.
	 */
	private static final Map<class_1792, MushroomContent> DYE_BUCKETS = new LinkedHashMap<>();
	private static final Map<class_1299<?>, MushroomContent> MOOSHROOMS = new LinkedHashMap<>();
	private static final Map<ChromaticPalette, ChromaticPortalBlock> PORTALS = new LinkedHashMap<>();

	/**
	 * Maps each horizontal slab to the vertical slab registered for it; keys come from family, the
	 * vanilla scan and the mo_glass helpers.
	 */
	private static final Map<class_2248, class_2248> SLAB_PAIRS = new LinkedHashMap<>();
	/**
	 * Full id of each horizontal slab, used only as the sort key in freezeSlabCatalog; for scanned
	 * slabs this is the source registry id, not an ideas id.
	 */
	private static final Map<class_2248, class_2960> SLAB_IDS = new LinkedHashMap<>();
	/**
	 * Empty until freezeSlabCatalog runs; the entries at the same position in this list and
	 * VERTICAL_SLABS form one pair.
	 */
	private static final List<class_2248> HORIZONTAL_SLABS = new ArrayList<>();
	private static final List<class_2248> VERTICAL_SLABS = new ArrayList<>();
	/**
	 * Inverse of the two lists: block to catalog position, so a pair shares one index.
	 */
	private static final Map<class_2248, Integer> HORIZONTAL_SLAB_INDEX = new LinkedHashMap<>();
	private static final Map<class_2248, Integer> VERTICAL_SLAB_INDEX = new LinkedHashMap<>();
	/**
	 * Declared after the maps because registerItem writes into ITEMS during static initialisation;
	 * a map declared below this line would still be null here.
	 */
	public static final class_1792 WROUGHT_IRON_INGOT = registerItem("wrought_iron_ingot");
	public static final class_1792 WROUGHT_IRON_NUGGET = registerItem("wrought_iron_nugget");
	/**
	 * Left unassigned here and set once in the static block.
	 */
	public static final class_2248 PRISMARA_CRYSTAL;
	public static final class_1792 VIRIDILUME_GLOWSTICK;
	public static final class_1792 ROSELUME_GLOWSTICK;
	public static final class_1792 EMPTY_GLOWSTICK = registerItem("empty_glowstick");
	public static final class_1792 PLASTIC_PELLET = registerItem("plastic_pellet");
	public static final class_1792 DRIED_VIRIDILUME_BLEND_POWDER = registerItem("dried_viridilume_blend_powder");
	public static final class_1792 DRIED_ROSELUME_BLEND_POWDER = registerItem("dried_roselume_blend_powder");
	/**
	 * DryingBlendBlock for these variants reaches this block through a supplier, so it only has to
	 * be assigned before that supplier is first called.
	 */
	public static final class_2248 DRIED_VIRIDILUME_BLEND = register("dried_viridilume_blend",
			DriedBlendResidueBlock::new, settings -> settings.method_9634().method_22488()
					.method_9632(0.6F).method_29292().method_9626(class_2498.field_11526));
	public static final class_2248 DRIED_ROSELUME_BLEND = register("dried_roselume_blend",
			DriedBlendResidueBlock::new, settings -> settings.method_9634().method_22488()
					.method_9632(0.6F).method_29292().method_9626(class_2498.field_11526));
	/**
	 * Must precede CAPYBARA_SPAWN_EGG: registerCustomItem applies the egg's constructor at once,
	 * and that constructor reads CAPYBARA directly.
	 */
	public static final class_1299<Capybara> CAPYBARA = registerCapybara();
	public static final class_1792 WETLAND_FORAGE_BUNDLE = registerCustomItem("wetland_forage_bundle",
			WetlandForageBundleItem::new, UnaryOperator.identity());
	public static final class_1792 CAPYBARA_SPAWN_EGG = registerCustomItem("capybara_spawn_egg",
			properties -> new class_1826(CAPYBARA, 0xffffff, 0xffffff, properties), UnaryOperator.identity());

	public static final class_2248 CRUSHER;
	public static final class_2591<CrusherBlockEntity> CRUSHER_BLOCK_ENTITY;
	public static final class_3917<CrusherMenu> CRUSHER_MENU;
	public static final class_2248 MIXED_SLAB;
	public static final class_2248 MIXED_VERTICAL_SLAB;

	public static final class_1761 IDEAS_TAB;

	/**
	 * Copies every component of class_8177.field_42819 and differs only in its name and the
	 * boolean true. It is initialised before the static block, which is what lets entrySet use it
	 * for the diamond, emerald and gold doors.
	 */
	private static final class_8177 HAND_OPENABLE_IRON = new class_8177(
			"ideas_hand_openable_iron",
			true,
			class_8177.field_42819.comp_1290(),
			class_8177.field_42819.comp_1291(),
			class_8177.field_42819.comp_1292(),
			class_8177.field_42819.comp_1293(),
			class_8177.field_42819.comp_1294(),
			class_8177.field_42819.comp_1295(),
			class_8177.field_42819.comp_1296(),
			class_8177.field_42819.comp_1297(),
			class_8177.field_42819.comp_1298());

	static {
		// Each material registers its own base block plus a shape family built on it;
		// "steel_block" yields "steel_block" and "steel_stairs", while "raw_steel" keeps its full
		// name in "raw_steel_stairs".
		for (String material : new String[]{"steel_shingles", "steel_block", "raw_steel", "wrought_iron_block",
				"diamond_bricks", "emerald_bricks", "gold_bricks", "iron_bricks", "netherite_bricks"}) {
			family(material);
		}
		// These families reuse an existing base block instead of registering one; "diamond_block"
		// only adds shapes such as "diamond_stairs" built on class_2246.field_10201.
		family("diamond_block", class_2246.field_10201);
		family("emerald_block", class_2246.field_10234);
		family("gold_block", class_2246.field_10205);
		family("iron_block", class_2246.field_10085);
		family("netherite_block", class_2246.field_22108);
		// The mod's own slabs are paired first, then the scanned vanilla slabs, then the mo_glass
		// slabs. freezeSlabCatalog snapshots SLAB_PAIRS, so it has to run after all three.
		registerMissingVerticalSlabs();
		registerMoGlassVerticalSlabs();
		freezeSlabCatalog();
		// Both mixed slabs are registered without an item and are not recorded in BLOCKS.
		MIXED_SLAB = registerBlockOnly("mixed_slab", MixedSlabBlock::new,
				settings -> settings.method_9629(2.0F, 6.0F).method_22488().method_42327());
		MIXED_VERTICAL_SLAB = registerBlockOnly("mixed_vertical_slab", MixedVerticalSlabBlock::new,
				settings -> settings.method_9629(2.0F, 6.0F).method_22488().method_42327());
		// For "steel" this registers "steel_door" and "steel_trapdoor"; entrySet picks each
		// material's block set type.
		for (String material : new String[]{"steel", "wrought_iron", "diamond", "emerald", "gold", "iron", "netherite"}) {
			entrySet(material);
		}
		register("wrought_iron_bars", class_2389::new,
				settings -> settings.method_9629(5.0F, 7.0F).method_29292().method_22488());
		// Uses register's default settings. The block entity type is bound to CRUSHER, so it can
		// only be built after the block is assigned.
		CRUSHER = register("crusher", CrusherBlock::new);
		CRUSHER_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960(MOD_ID, "crusher"),
				FabricBlockEntityTypeBuilder.create(CrusherBlockEntity::new, CRUSHER).build());
		// The menu factory reads one value from the buffer with method_10811 and passes it to
		// CrusherMenu together with the sync id and inventory.
		CRUSHER_MENU = class_2378.method_10230(class_7923.field_41187, new class_2960(MOD_ID, "crusher"),
				new ExtendedScreenHandlerType<CrusherMenu>((syncId, inventory, buffer) ->
						new CrusherMenu(syncId, inventory, buffer.method_10811())));
		// Registration follows enum order, which also fixes the order of MUSHROOMS and therefore
		// of the tab entries built from it.
		for (MushroomVariant variant : MushroomVariant.values()) {
			registerMushroom(variant);
		}
		// Registered with a constant light value of 5 for every state.
		PRISMARA_CRYSTAL = register("prismara_crystal_block", class_2248::new,
				settings -> settings.method_9629(5.0F, 12.0F).method_29292()
						.method_9631(state -> 5));
		// One portal block per palette, with id "chromatic_portal_" plus palette.id(); it has no
		// item, and portalFor reads it back from PORTALS.
		for (ChromaticPalette palette : ChromaticPalette.values()) {
			var portal = registerBlockOnly("chromatic_portal_" + palette.id(),
					settings -> new ChromaticPortalBlock(palette, settings),
					settings -> settings.method_9632(-1.0F).method_42327().method_50012(class_3619.field_15972));
			PORTALS.put(palette, portal);
		}
		// Both glowstick items stack to 16.
		VIRIDILUME_GLOWSTICK = registerCustomItem("viridilume_glowstick", GlowstickItem::new,
				settings -> settings.method_7889(16));
		ROSELUME_GLOWSTICK = registerCustomItem("roselume_glowstick", GlowstickItem::new,
				settings -> settings.method_7889(16));
		// Registered last, when all items exist. Its entries come from IdeasCatalogue.stacks()
		// each time the tab is built, and the icon supplier reads the glowstick lazily.
		IDEAS_TAB = class_2378.method_10230(class_7923.field_44687, new class_2960(MOD_ID, "ideas"),
				new IdeasCreativeTabBuilder().method_47321(class_2561.method_43470("IDEAS"))
						.method_47320(() -> new class_1799(VIRIDILUME_GLOWSTICK))
						.method_47317((parameters, output) -> IdeasCatalogue.stacks().forEach(output::method_45420))
						.method_47319("item_search.png").method_47324());
	}

	/**
	 * blockKey, itemKey, entityKey, fluidKey and placedFeatureKey all build keys in the MOD_ID
	 * namespace, so "crusher" becomes "ideas:crusher".
	 */
	private static class_5321<class_2248> blockKey(String path) {
		return class_5321.method_29179(class_7924.field_41254, new class_2960(MOD_ID, path));
	}

	private static class_5321<class_1792> itemKey(String path) {
		return class_5321.method_29179(class_7924.field_41197, new class_2960(MOD_ID, path));
	}

	private static class_5321<class_1299<?>> entityKey(String path) {
		return class_5321.method_29179(class_7924.field_41266, new class_2960(MOD_ID, path));
	}

	private static class_5321<class_3611> fluidKey(String path) {
		return class_5321.method_29179(class_7924.field_41270, new class_2960(MOD_ID, path));
	}

	private static class_5321<class_6796> placedFeatureKey(String path) {
		return class_5321.method_29179(class_7924.field_41245, new class_2960(MOD_ID, path));
	}

	private static class_3611 registerFluid(String path, class_3611 fluid) {
		return class_2378.method_39197(class_7923.field_41173, fluidKey(path), fluid);
	}

	/**
	 * A variant whose id() is "x" gets the particle type "ideas:x_flame".
	 */
	private static class_2400 registerFlameParticle(String id) {
		return class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, id),
				FabricParticleTypes.simple());
	}

	/**
	 * Every variant mooshroom shares this template: spawn group class_1311.field_6294, a size of
	 * 0.9 by 1.4, and tracking within 10 chunks.
	 */
	private static class_1299<VariantMooshroom> registerMooshroom(String path) {
		var key = entityKey(path);
		var type = FabricEntityTypeBuilder.create(class_1311.field_6294, VariantMooshroom::new)
				.dimensions(class_4048.method_18384(0.9F, 1.4F)).trackRangeChunks(10).build();
		return class_2378.method_39197(class_7923.field_41177, key, type);
	}

	private static class_1299<Capybara> registerCapybara() {
		var key = entityKey("capybara");
		var type = FabricEntityTypeBuilder.create(class_1311.field_6294, Capybara::new)
				.dimensions(class_4048.method_18384(0.85F, 1.0F)).trackRangeChunks(10).build();
		return class_2378.method_39197(class_7923.field_41177, key, type);
	}

	/**
	 * Builds a standing torch and a wall torch from two separate settings objects made by the same
	 * operator, so both have the same sound and light value. One item places either block, and
	 * only the standing block is recorded in BLOCKS.
	 */
	private static class_2248 registerTorchSet(String id, class_2400 particle, int light) {
		UnaryOperator<class_4970.class_2251> settings = properties -> properties
				.method_9634().method_9618().method_9626(class_2498.field_11547)
				.method_9631(state -> light);
		var standingKey = blockKey(id);
		var standing = new ColoredTorchBlock(particle, settings.apply(class_4970.class_2251.method_9637()));
		class_2378.method_39197(class_7923.field_41175, standingKey, standing);
		// Every "_torch" in the id is replaced, so "x_torch" becomes "x_wall_torch".
		var wallId = id.replace("_torch", "_wall_torch");
		var wallKey = blockKey(wallId);
		var wall = new ColoredWallTorchBlock(particle, settings.apply(class_4970.class_2251.method_9637()));
		class_2378.method_39197(class_7923.field_41175, wallKey, wall);
		var key = itemKey(id);
		// The item is given both blocks and class_2350.field_11033, and it is not added to ITEMS.
		class_2378.method_39197(class_7923.field_41178, key,
				new class_1827(standing, wall, new class_1792.class_1793(), class_2350.field_11033));
		BLOCKS.put(id, standing);
		return standing;
	}

	/**
	 * Default block settings are strength 5.0 and 6.0+1.0=7.0 plus method_29292; families and the
	 * crusher rely on this overload.
	 */
	private static <T extends class_2248> T register(String path, Function<class_4970.class_2251, T> constructor) {
		return register(path, constructor,
				settings -> settings.method_9629(5.0F, 7.0F).method_29292());
	}

	/**
	 * Registers the block and a class_1747 item under the same path and records the block in
	 * BLOCKS. The settings operator is applied to a fresh settings object before the constructor
	 * runs.
	 */
	private static <T extends class_2248> T register(String path, Function<class_4970.class_2251, T> constructor,
			UnaryOperator<class_4970.class_2251> settings) {
		var key = blockKey(path);
		var block = constructor.apply(settings.apply(class_4970.class_2251.method_9637()));
		class_2378.method_39197(class_7923.field_41175, key, block);
		var itemKey = itemKey(path);
		class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793()));
		BLOCKS.put(path, block);
		return block;
	}

	/**
	 * Same as register, but without an item and without a BLOCKS entry; used for fluids' blocks,
	 * cauldrons, portals and mixed slabs.
	 */
	private static <T extends class_2248> T registerBlockOnly(String path, Function<class_4970.class_2251, T> constructor,
			UnaryOperator<class_4970.class_2251> settings) {
		var key = blockKey(path);
		var block = constructor.apply(settings.apply(class_4970.class_2251.method_9637()));
		class_2378.method_39197(class_7923.field_41175, key, block);
		return block;
	}

	private static class_1792 registerItem(String path) {
		return registerCustomItem(path, class_1792::new, UnaryOperator.identity());
	}

	private static class_1792 registerItem(String path, UnaryOperator<class_1792.class_1793> settings) {
		return registerCustomItem(path, class_1792::new, settings);
	}

	/**
	 * The item is constructed from the operator's settings, registered, and its returned value is
	 * stored in ITEMS under the path.
	 */
	private static <T extends class_1792> T registerCustomItem(String path,
			Function<class_1792.class_1793, T> constructor, UnaryOperator<class_1792.class_1793> settings) {
		var key = itemKey(path);
		var item = class_2378.method_39197(class_7923.field_41178, key,
				constructor.apply(settings.apply(new class_1792.class_1793())));
		ITEMS.put(path, item);
		return item;
	}

	/**
	 * Registers "material" as a plain block with default settings and uses it as the base of its
	 * shape family.
	 */
	private static void family(String material) {
		family(material, register(material, class_2248::new));
	}

	private static void family(String material, class_2248 base) {
		// Shape ids drop a trailing `_block` from the material name.
		var shape = material.endsWith("_block") ? material.substring(0, material.length() - "_block".length()) : material;
		// Stairs take the base block's default state, so vanilla-backed families copy the look of
		// that vanilla block.
		register(shape + "_stairs", settings -> new class_2510(base.method_9564(), settings));
		var slab = register(shape + "_slab", class_2482::new);
		var vertical = register(shape + "_vertical_slab", VerticalSlabBlock::new);
		// Only the slab of a family is paired; stairs, walls and other shapes take no part in the
		// slab catalog.
		SLAB_PAIRS.put(slab, vertical);
		SLAB_IDS.put(slab, new class_2960(MOD_ID, shape + "_slab"));
		register(shape + "_wall", class_2544::new);
		register(shape + "_fence", class_2354::new);
		register(shape + "_fence_gate", settings -> new class_2349(settings, class_4719.field_21676));
		// Buttons use field_42819 with a value of 20 and false; pressure plates add method_9634 to
		// the shared defaults.
		register(shape + "_button", settings -> new class_2269(settings, class_8177.field_42819, 20, false));
		register(shape + "_pressure_plate", settings -> new class_2440(class_2440.class_2441.field_11362,
				settings.method_9634(), class_8177.field_42819));
	}

	/**
	 * Adds a vertical slab in the ideas namespace for each slab block in the "minecraft" namespace
	 * that passes method_45382 with class_7701.field_40183.
	 */
	private static void registerMissingVerticalSlabs() {
		List<class_2248> slabs = new ArrayList<>();
		// The matching slabs are collected before any registration, so the block registry is not
		// added to while it is being iterated.
		for (var block : class_7923.field_41175) {
			var id = class_7923.field_41175.method_10221(block);
			if (block instanceof class_2482 && id.method_12836().equals("minecraft")
					&& block.method_45382(class_7701.field_40183)) {
				slabs.add(block);
			}
		}
		// Sorting by id makes the registration order of the new vertical slabs independent of the
		// registry's iteration order.
		slabs.sort(Comparator.comparing(block -> class_7923.field_41175.method_10221(block).toString()));
		for (var slab : slabs) {
			var id = class_7923.field_41175.method_10221(slab);
			// Strips the trailing "_slab": "minecraft:oak_slab" gives "oak" and registers
			// "ideas:oak_vertical_slab", whose settings are copied from the oak slab plus
			// method_22488.
			var shape = id.method_12832().substring(0, id.method_12832().length() - "_slab".length());
			var vertical = register(shape + "_vertical_slab", VerticalSlabBlock::new,
					settings -> class_4970.class_2251.method_9630(slab).method_22488());
			SLAB_PAIRS.put(slab, vertical);
			SLAB_IDS.put(slab, id);
		}
	}

	/**
	 * Pairs the mo_glass slabs the same way, reading them from MoGlassBlocks instead of scanning
	 * the registry.
	 */
	private static void registerMoGlassVerticalSlabs() {
		registerExternalVerticalSlab(MoGlassBlocks.GLASS_SLAB, "glass_slab");
		registerExternalVerticalSlab(MoGlassBlocks.TINTED_GLASS_SLAB, "tinted_glass_slab");
		for (int index = 0; index < MoGlassBlocks.STAINED_GLASS_SLABS.size(); index++) {
			var slab = MoGlassBlocks.STAINED_GLASS_SLABS.get(index);
			// STAINED_GLASS_SLABS and STAINED_GLASS_SLAB_KEYS are read at the same index, so the
			// two lists must stay aligned.
			var sourceId = MoGlassBlocks.STAINED_GLASS_SLAB_KEYS.get(index).method_29177();
			registerExternalVerticalSlab(slab, sourceId.method_12832());
		}
	}

	private static void registerExternalVerticalSlab(class_2248 slab, String sourcePath) {
		// "tinted_glass_slab" becomes "tinted_glass" and registers
		// "ideas:tinted_glass_vertical_slab".
		var shape = sourcePath.substring(0, sourcePath.length() - "_slab".length());
		var vertical = register(shape + "_vertical_slab", VerticalSlabBlock::new,
				settings -> class_4970.class_2251.method_9630(slab).method_22488());
		SLAB_PAIRS.put(slab, vertical);
		// Recorded under "mo_glass" so that it matches the mo_glass entries of freezeSlabCatalog's
		// fixed list.
		SLAB_IDS.put(slab, new class_2960("mo_glass", sourcePath));
	}

	/**
	 * Assigns every paired slab a permanent index: ids found in the fixed list take their position
	 * there, and unknown ids come after all of them in id order.
	 */
	private static void freezeSlabCatalog() {
		List<class_2248> slabs = new ArrayList<>(SLAB_PAIRS.keySet());
		// Fixed order keeps the slab indices stable.
		List<String> original = List.of(
				"ideas:diamond_bricks_slab", "ideas:diamond_slab", "ideas:emerald_bricks_slab",
				"ideas:emerald_slab", "ideas:gold_bricks_slab", "ideas:gold_slab",
				"ideas:iron_bricks_slab", "ideas:iron_slab", "ideas:netherite_bricks_slab",
				"ideas:netherite_slab", "ideas:raw_steel_slab", "ideas:steel_shingles_slab",
				"ideas:steel_slab", "ideas:wrought_iron_slab", "minecraft:acacia_slab",
				"minecraft:andesite_slab", "minecraft:bamboo_mosaic_slab", "minecraft:bamboo_slab",
				"minecraft:birch_slab", "minecraft:black_wool_slab", "minecraft:blackstone_slab",
				"minecraft:blue_wool_slab", "minecraft:brick_slab", "minecraft:brown_wool_slab",
				"minecraft:cherry_slab", "minecraft:cinnabar_brick_slab", "minecraft:cinnabar_slab",
				"minecraft:cobbled_deepslate_slab", "minecraft:cobblestone_slab", "minecraft:crimson_slab",
				"minecraft:cut_copper_slab", "minecraft:cut_red_sandstone_slab", "minecraft:cut_sandstone_slab",
				"minecraft:cyan_wool_slab", "minecraft:dark_oak_slab", "minecraft:dark_prismarine_slab",
				"minecraft:deepslate_brick_slab", "minecraft:deepslate_tile_slab", "minecraft:diorite_slab",
				"minecraft:end_stone_brick_slab", "minecraft:exposed_cut_copper_slab",
				"minecraft:granite_slab", "minecraft:gray_wool_slab", "minecraft:green_wool_slab",
				"minecraft:jungle_slab", "minecraft:light_blue_wool_slab", "minecraft:light_gray_wool_slab",
				"minecraft:lime_wool_slab", "minecraft:magenta_wool_slab", "minecraft:mangrove_slab",
				"minecraft:mossy_cobblestone_slab", "minecraft:mossy_stone_brick_slab",
				"minecraft:mud_brick_slab", "minecraft:nether_brick_slab", "minecraft:oak_slab",
				"minecraft:orange_wool_slab", "minecraft:oxidized_cut_copper_slab",
				"minecraft:pale_oak_slab", "minecraft:petrified_oak_slab", "minecraft:pink_wool_slab",
				"minecraft:polished_andesite_slab", "minecraft:polished_blackstone_brick_slab",
				"minecraft:polished_blackstone_slab", "minecraft:polished_cinnabar_slab",
				"minecraft:polished_deepslate_slab", "minecraft:polished_diorite_slab",
				"minecraft:polished_granite_slab", "minecraft:polished_sulfur_slab",
				"minecraft:polished_tuff_slab", "minecraft:poplar_slab",
				"minecraft:prismarine_brick_slab", "minecraft:prismarine_slab", "minecraft:purple_wool_slab",
				"minecraft:purpur_slab", "minecraft:quartz_slab", "minecraft:red_nether_brick_slab",
				"minecraft:red_sandstone_slab", "minecraft:red_wool_slab",
				"minecraft:resin_brick_slab", "minecraft:sandstone_slab", "minecraft:smooth_quartz_slab",
				"minecraft:smooth_red_sandstone_slab", "minecraft:smooth_sandstone_slab",
				"minecraft:smooth_stone_slab", "minecraft:spruce_slab", "minecraft:stone_brick_slab",
				"minecraft:stone_slab", "minecraft:sulfur_brick_slab", "minecraft:sulfur_slab",
				"minecraft:tuff_brick_slab", "minecraft:tuff_slab", "minecraft:warped_slab",
				"minecraft:waxed_cut_copper_slab", "minecraft:waxed_exposed_cut_copper_slab",
				"minecraft:waxed_oxidized_cut_copper_slab", "minecraft:waxed_weathered_cut_copper_slab",
				"minecraft:weathered_cut_copper_slab", "minecraft:white_wool_slab",
				"minecraft:yellow_wool_slab",
				"mo_glass:black_stained_glass_slab", "mo_glass:blue_stained_glass_slab",
				"mo_glass:brown_stained_glass_slab", "mo_glass:cyan_stained_glass_slab",
				"mo_glass:glass_slab", "mo_glass:gray_stained_glass_slab",
				"mo_glass:green_stained_glass_slab", "mo_glass:light_blue_stained_glass_slab",
				"mo_glass:light_gray_stained_glass_slab", "mo_glass:lime_stained_glass_slab",
				"mo_glass:magenta_stained_glass_slab", "mo_glass:orange_stained_glass_slab",
				"mo_glass:pink_stained_glass_slab", "mo_glass:purple_stained_glass_slab",
				"mo_glass:red_stained_glass_slab", "mo_glass:tinted_glass_slab",
				"mo_glass:white_stained_glass_slab", "mo_glass:yellow_stained_glass_slab");
		// An id missing from the list gets original.size() as its key and sorts after
		// "mo_glass:yellow_stained_glass_slab"; ties between such ids are broken by the id string.
		slabs.sort(Comparator
				.comparingInt((class_2248 block) -> {
					int index = original.indexOf(SLAB_IDS.get(block).toString());
					return index < 0 ? original.size() : index;
				})
				.thenComparing(block -> SLAB_IDS.get(block).toString()));
		// Logs the final ordering so the catalog can be compared with the fixed list.
		LOGGER.info("Native slab catalog: {}", slabs.stream()
				.map(block -> SLAB_IDS.get(block).toString()).toList());
		// A count that differs from MixedSlabBlock.SLAB_COUNT throws during static initialisation,
		// which stops the class from loading.
		if (slabs.size() != MixedSlabBlock.SLAB_COUNT) {
			throw new IllegalStateException("Expected 97 horizontal slabs but registered " + slabs.size());
		}
		// Slab position k in the sorted list becomes index k for both the horizontal slab and its
		// paired vertical slab.
		for (int index = 0; index < slabs.size(); index++) {
			var horizontal = slabs.get(index);
			var vertical = SLAB_PAIRS.get(horizontal);
			HORIZONTAL_SLABS.add(horizontal);
			VERTICAL_SLABS.add(vertical);
			HORIZONTAL_SLAB_INDEX.put(horizontal, index);
			VERTICAL_SLAB_INDEX.put(vertical, index);
		}
	}

	/**
	 * Both getters use List.get, so an index outside 0..SLAB_COUNT-1 throws
	 * IndexOutOfBoundsException.
	 */
	public static class_2248 horizontalSlabAt(int index) {
		return HORIZONTAL_SLABS.get(index);
	}

	public static class_2248 verticalSlabAt(int index) {
		return VERTICAL_SLABS.get(index);
	}

	/**
	 * Both lookups return null for any block that is not in the catalog, so callers must check
	 * before unboxing.
	 */
	static Integer horizontalSlabIndex(class_2248 block) {
		return HORIZONTAL_SLAB_INDEX.get(block);
	}

	static Integer verticalSlabIndex(class_2248 block) {
		return VERTICAL_SLAB_INDEX.get(block);
	}

	/**
	 * Doors and trapdoors of diamond, emerald and gold use HAND_OPENABLE_IRON; steel, wrought
	 * iron, iron and netherite use field_42819.
	 */
	private static void entrySet(String material) {
		var blockSetType = switch (material) {
			case "diamond", "emerald", "gold" -> HAND_OPENABLE_IRON;
			default -> class_8177.field_42819;
		};
		register(material + "_door", settings -> new class_2323(settings.method_22488(), blockSetType));
		register(material + "_trapdoor", settings -> new class_2533(settings.method_22488(), blockSetType));
	}

	/**
	 * The order of the assignments below matters. Lambdas passed as suppliers read content fields
	 * later, but constructors run inside register and registerBlockOnly read them at once, so
	 * anything they read must already be assigned.
	 */
	private static MushroomContent registerMushroom(MushroomVariant variant) {
		var content = new MushroomContent(variant);
		MUSHROOMS.put(variant, content);
		// Voidcap mushrooms get a light value of 5 and every other variant 12.
		content.mushroom = register(variant.mushroomId(), NeonMushroomBlock::new,
				settings -> settings.method_9634().method_9618()
						.method_9626(class_2498.field_11535)
						.method_9631(state -> variant == MushroomVariant.VOIDCAP ? 5 : 12));
		// The Roselume mooshroom carries a separate pink cap block; every
		// other variant uses its placeable mushroom.
		content.entityMushroom = variant == MushroomVariant.ROSELUME
				? registerBlockOnly("pink_neon_mooshroom_cap", NeonMushroomBlock::new,
						settings -> settings.method_9634().method_9618().method_42327())
				: content.mushroom;
		// Dried mushrooms and powders are plain items; the crusher maps dried items to powders
		// through DRIED_MUSHROOMS.
		content.dried = registerItem(variant.driedId());
		content.powder = registerItem(variant.powderId());
		// The source fluid is built while infusionFlowing, infusionBucket and infusion are still
		// null; the suppliers defer reading them until those fields are assigned below.
		content.infusionSource = registerFluid(variant.infusionId(),
				new MushroomFluid.Source(() -> content.infusionSource, () -> content.infusionFlowing,
						() -> content.infusionBucket, () -> content.infusion));
		content.infusionFlowing = registerFluid("flowing_" + variant.infusionId(),
				new MushroomFluid.Flowing(() -> content.infusionSource, () -> content.infusionFlowing,
						() -> content.infusionBucket, () -> content.infusion));
		// Unlike the fluid suppliers, this cast runs immediately, so the flowing fluid must
		// already be registered. Settings are copied from class_2246.field_10382.
		content.infusion = registerBlockOnly(variant.infusionId(),
				settings -> new MushroomLiquidBlock((class_3609) content.infusionFlowing, settings),
				settings -> class_4970.class_2251.method_9630(class_2246.field_10382));
		// class_1755 receives the source fluid directly, so the source has to be assigned first;
		// the bucket stacks to 1 and uses class_1802.field_8550 with method_7896.
		content.infusionBucket = registerCustomItem(variant.infusionBucketId(),
				settings -> new class_1755(content.infusionSource, settings),
				settings -> settings.method_7889(1).method_7896(class_1802.field_8550));
		content.infusionBottle = registerItem(variant.infusionBottleId(), settings -> settings.method_7889(16));
		// The cauldron takes suppliers because outputBucket is assigned only further down.
		content.cauldron = registerBlockOnly(variant.cauldronId(),
				settings -> new ColoredCauldronBlock(() -> content.infusionBucket,
						() -> content.outputBucket, settings),
				settings -> settings.method_9632(2.0F).method_22488());
		content.outputSource = registerFluid(variant.outputId(),
				new MushroomFluid.Source(() -> content.outputSource, () -> content.outputFlowing,
						() -> content.outputBucket, () -> content.outputLiquid));
		content.outputFlowing = registerFluid("flowing_" + variant.outputId(),
				new MushroomFluid.Flowing(() -> content.outputSource, () -> content.outputFlowing,
						() -> content.outputBucket, () -> content.outputLiquid));
		// Picks the liquid block by variant: Prismara crystallizes, Viridilume and Roselume dry
		// into their blend blocks, and all others use MushroomLiquidBlock.
		content.outputLiquid = registerBlockOnly(variant.outputId(), settings -> {
			if (variant == MushroomVariant.PRISMARA) {
				return new CrystallizingLiquidBlock((class_3609) content.outputFlowing, settings);
			}
			if (variant == MushroomVariant.VIRIDILUME) {
				return new DryingBlendBlock((class_3609) content.outputFlowing, () -> DRIED_VIRIDILUME_BLEND, settings);
			}
			if (variant == MushroomVariant.ROSELUME) {
				return new DryingBlendBlock((class_3609) content.outputFlowing, () -> DRIED_ROSELUME_BLEND, settings);
			}
			return new MushroomLiquidBlock((class_3609) content.outputFlowing, settings);
		}, settings -> {
			// Copies the class_2246.field_10382 settings and adds method_9640 only for the two
			// blend-drying variants.
			var base = class_4970.class_2251.method_9630(class_2246.field_10382);
			return variant == MushroomVariant.VIRIDILUME || variant == MushroomVariant.ROSELUME
					? base.method_9640() : base;
		});
		content.outputBucket = registerCustomItem(variant.outputBucketId(),
				settings -> new class_1755(content.outputSource, settings),
				settings -> settings.method_7889(1).method_7896(class_1802.field_8550));
		// Each variant also gets its own mooshroom type, flame particle and torch; the torch uses
		// the particle, so the particle is registered first.
		content.mooshroom = registerMooshroom(variant.entityId());
		content.torchParticle = registerFlameParticle(variant.id() + "_flame");
		// Every mushroom torch gets a light value of 15.
		content.torch = registerTorchSet(variant.torchId(), content.torchParticle, 15);
		// The reverse maps are filled only after all fields are set, so lookups never see a
		// half-built bundle.
		DRIED_MUSHROOMS.put(content.dried, content);
		POWDERS.put(content.powder, content);
		INFUSION_BOTTLES.put(content.infusionBottle, content);
		INFUSION_BUCKETS.put(content.infusionBucket, content);
		OUTPUT_BUCKETS.put(content.outputBucket, content);
		MOOSHROOMS.put(content.mooshroom, content);
		if (variant.outcome() == MushroomVariant.Outcome.DYE) {
			DYE_BUCKETS.put(content.outputBucket, content);
		}
		return content;
	}

	/**
	 * Scans the whole item registry on each call and sorts the matches with
	 * IdeasCatalogue.order().
	 */
	public static List<class_1792> ideasCreativeItems() {
		return class_7923.field_41178.method_10220()
				.filter(IdeasCatalogue::includes)
				.sorted(IdeasCatalogue.order())
				.toList();
	}

	public static boolean isIdeasCreativeItem(class_1792 item) {
		return IdeasCatalogue.includes(item);
	}

	public static int creativeCategory(class_1792 item) {
		return IdeasCatalogue.category(item);
	}

	/**
	 * Returns null for any type that is not a variant mooshroom.
	 */
	public static MushroomContent contentForMooshroom(class_1299<?> type) {
		return MOOSHROOMS.get(type);
	}

	public static boolean isCrusherInput(class_1792 item) {
		return DRIED_MUSHROOMS.containsKey(item);
	}

	/**
	 * Returns null when the stack's item is not a dried mushroom, the same case in which
	 * isCrusherInput is false.
	 */
	public static class_1792 crushingResult(class_1799 input) {
		var content = DRIED_MUSHROOMS.get(input.method_7909());
		return content == null ? null : content.powder;
	}

	public static ChromaticPortalBlock portalFor(ChromaticPalette palette) {
		return PORTALS.get(palette);
	}

	@Override
	public void onInitialize() {
		// The static registrations above have already run when the class loaded, so everything
		// here can use the registered objects.
		CountedSmeltingRecipe.register();
		ChromaticRelics.initialize();
		// Each variant mooshroom type gets the attributes from class_1430.method_26883().
		for (var mushroom : MUSHROOMS.values()) {
			FabricDefaultAttributeRegistry.register(mushroom.mooshroom, class_1430.method_26883());
		}
		FabricDefaultAttributeRegistry.register(CAPYBARA, Capybara.createAttributes());
		// Capybara spawns are gated by Capybara::checkSpawnRules with
		// class_1317.class_1319.field_6317 and heightmap class_2902.class_2903.field_13203.
		class_1317.method_20637(CAPYBARA, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13203, Capybara::checkSpawnRules);
		// Capybara spawns in three biomes with weight 20 and a group size of exactly 4.
		BiomeModifications.addSpawn(BiomeSelectors.includeByKey(
				class_1972.field_9417, class_1972.field_9471, class_1972.field_9449),
				class_1311.field_6294, CAPYBARA, 20, 4, 4);
		registerWildMushroomPatches();

		// Category 0 contributes only block items; each of these tab listeners rescans the item
		// registry through ideasCreativeItems.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries ->
				ideasCreativeItems().stream().filter(item -> creativeCategory(item) == 0 && item instanceof class_1747)
						.forEach(entries::method_45421));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries ->
				ideasCreativeItems().stream().filter(item -> creativeCategory(item) == 8)
						.forEach(entries::method_45421));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
				.register(entries -> entries.method_45421(CAPYBARA_SPAWN_EGG));
		// After the three glowsticks, each variant adds its infusion bucket and then its output
		// bucket, in MUSHROOMS order.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(VIRIDILUME_GLOWSTICK);
			entries.method_45421(ROSELUME_GLOWSTICK);
			entries.method_45421(EMPTY_GLOWSTICK);
			MUSHROOMS.values().forEach(mushroom -> {
				entries.method_45421(mushroom.infusionBucket);
				entries.method_45421(mushroom.outputBucket);
			});
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743)
				.register(entries -> MUSHROOMS.values().forEach(mushroom -> entries.method_45421(mushroom.mushroom)));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(CRUSHER);
			MUSHROOMS.values().forEach(mushroom -> entries.method_45421(mushroom.torch));
		});
		// Block and entity use go through useBlock and feedMooshroom. Glowstick lights are ticked
		// at the end of each server tick and cleared when the server stops.
		UseBlockCallback.EVENT.register(IndustrialSteelMod::useBlock);
		UseEntityCallback.EVENT.register(IndustrialSteelMod::feedMooshroom);
		ServerTickEvents.END_SERVER_TICK.register(ChromaticPortalTravel::endServerTick);
		ServerTickEvents.END_SERVER_TICK.register(GlowstickLightManager::tick);
		ServerLifecycleEvents.SERVER_STOPPING.register(GlowstickLightManager::clear);
		LOGGER.info("Registered {} building blocks, {} complete mushroom chains, 19 mushroom biomes, {} isolated chromatic zones, 37 advancements, and the capybara",
				BLOCKS.size(), MUSHROOMS.size(), PORTALS.size());
	}

	/**
	 * One patch feature per variant; a biome may receive several, as field_34470 does for
	 * Moonveil, Sunspark and Prismara.
	 */
	private static void registerWildMushroomPatches() {
		addWildPatch(MushroomVariant.VIRIDILUME, class_1972.field_9417, class_1972.field_9471);
		addWildPatch(MushroomVariant.ROSELUME, class_1972.field_9414, class_1972.field_42720);
		addWildPatch(MushroomVariant.MOONVEIL, class_1972.field_34470);
		addWildPatch(MushroomVariant.SUNFLARE, class_1972.field_9449, class_1972.field_9430);
		addWildPatch(MushroomVariant.FUCHSIACAP, class_1972.field_9475);
		addWildPatch(MushroomVariant.SKYVEIL, class_1972.field_9412, class_1972.field_35120);
		addWildPatch(MushroomVariant.SUNSPARK, class_1972.field_34470, class_1972.field_9455);
		addWildPatch(MushroomVariant.ZESTCAP, class_1972.field_9417, class_1972.field_9440);
		addWildPatch(MushroomVariant.BLUSHBLOOM, class_1972.field_9414, class_1972.field_42720);
		addWildPatch(MushroomVariant.ASHENBELL, class_1972.field_9471);
		addWildPatch(MushroomVariant.SILVERMIST, class_1972.field_9412, class_1972.field_9420);
		addWildPatch(MushroomVariant.TIDEMIST, class_1972.field_9438, class_1972.field_38748);
		addWildPatch(MushroomVariant.VIOLET_WEBCAP, class_1972.field_9475);
		addWildPatch(MushroomVariant.COBALT_CROWN, class_1972.field_9420, class_1972.field_9454);
		addWildPatch(MushroomVariant.UMBERKNOB, class_1972.field_9415, class_1972.field_35110);
		addWildPatch(MushroomVariant.MOSSHEART, class_1972.field_9409, class_1972.field_9475);
		addWildPatch(MushroomVariant.CRIMSON_FLARE, class_1972.field_9415, class_1972.field_9449);
		addWildPatch(MushroomVariant.VOIDCAP, class_1972.field_9475);
		addWildPatch(MushroomVariant.PRISMARA, class_1972.field_34470, class_1972.field_42720);
	}

	/**
	 * Adds the placed feature "ideas:<variant id>_mushroom_patch" to the listed biomes at step
	 * class_2893.class_2895.field_13178; the feature itself is looked up by that key.
	 */
	@SafeVarargs
	private static void addWildPatch(MushroomVariant variant, class_5321<class_1959>... biomes) {
		BiomeModifications.addFeature(
				BiomeSelectors.includeByKey(biomes),
				class_2893.class_2895.field_13178,
				placedFeatureKey(variant.id() + "_mushroom_patch"));
	}

	/**
	 * Handlers are tried in a fixed order: mixed-slab placement, powder into a cauldron, bucket
	 * into a cauldron, then a dye bucket. Any result other than field_5811 ends the chain.
	 */
	private static class_1269 useBlock(class_1657 player, class_1937 level,
			class_1268 hand, class_3965 hit) {
		var pos = hit.method_17777();
		var state = level.method_8320(pos);
		var stack = player.method_5998(hand);
		// Runs first, so a held item that MixedSlabPlacement accepts never reaches the cauldron
		// rules.
		var mixedSlab = MixedSlabPlacement.tryPlace(player, level, stack, hit);
		if (mixedSlab != class_1269.field_5811) {
			return mixedSlab;
		}
		// This powder rule applies only to class_2246.field_27097 whose field_27206 is 3. A
		// non-powder item then returns field_5811 at once and skips the bucket and dye rules for
		// that block.
		if (state.method_26204() == class_2246.field_27097 && state.method_11654(class_5556.field_27206) == 3) {
			var content = POWDERS.get(stack.method_7909());
			if (content == null) {
				return class_1269.field_5811;
			}
			// World changes happen only when method_8608() is false, but both sides return
			// field_5812.
			if (!level.method_8608()) {
				level.method_8501(pos, content.cauldron.method_9564()
						.method_11657(class_5556.field_27206, 3));
				// The powder is consumed unless the player's method_31549().field_7477 flag is
				// set.
				if (!player.method_31549().field_7477) {
					stack.method_7934(1);
				}
			}
			return class_1269.field_5812;
		}
		// Infusion buckets are checked before output buckets; output is true only when the held
		// bucket is an output bucket, and it sets ColoredCauldronBlock.OUTPUT.
		var content = INFUSION_BUCKETS.get(stack.method_7909());
		boolean output = false;
		if (content == null) {
			content = OUTPUT_BUCKETS.get(stack.method_7909());
			output = content != null;
		}
		// Matches class_2246.field_10593, or this variant's own cauldron with field_27206 below 3.
		// An output bucket held over another variant's cauldron falls through to the dye rule.
		if (content != null && (state.method_26204() == class_2246.field_10593
				|| state.method_26204() == content.cauldron && state.method_11654(class_5556.field_27206) < 3)) {
			if (!level.method_8608()) {
				var usedBucket = stack.method_7909();
				level.method_8501(pos, content.cauldron.method_9564()
						.method_11657(class_5556.field_27206, 3)
						.method_11657(ColoredCauldronBlock.OUTPUT, output));
				if (!player.method_31549().field_7477) {
					// The held bucket is replaced by class_1802.field_8550 unless the field_7477
					// flag is set; stats, sound and game event are emitted either way.
					player.method_6122(hand, new class_1799(class_1802.field_8550));
				}
				player.method_7281(class_3468.field_15430);
				player.method_7259(class_3468.field_15372.method_14956(usedBucket));
				level.method_8396(null, pos, class_3417.field_14834,
						class_3419.field_15245, 1.0F, 1.0F);
				level.method_33596(player, class_5712.field_28166, pos);
			}
			return class_1269.field_5812;
		}
		// Reached when no cauldron rule matched, including a full cauldron of the same variant;
		// only DYE-outcome output buckets go to ChromaticPortalManager.
		var dye = DYE_BUCKETS.get(stack.method_7909());
		if (dye != null) {
			return ChromaticPortalManager.useDye(player, level, hand, pos, dye);
		}
		return class_1269.field_5811;
	}

	/**
	 * Feeding infusion bottles to a plain mooshroom raises a per-variant counter stored in its
	 * command tags; once the counter reaches its target, the entity is replaced by that variant's
	 * mooshroom.
	 */
	private static class_1269 feedMooshroom(class_1657 player, class_1937 level, class_1268 hand,
			class_1297 entity, class_3966 hit) {
		// The type must be exactly class_1299.field_6143, so the variant types registered here,
		// being separate types, are never fed again.
		if (!(entity instanceof class_1438 mooshroom) || entity.method_5864() != class_1299.field_6143) {
			return class_1269.field_5811;
		}
		var stack = player.method_5998(hand);
		var content = INFUSION_BOTTLES.get(stack.method_7909());
		if (content == null) {
			return class_1269.field_5811;
		}
		// On the side where method_8608() is true, this returns success without reading or
		// changing any tags.
		if (level.method_8608()) {
			return class_1269.field_5812;
		}
		// Progress is kept in a tag of the form "ideas:mushroom_feed:<variant
		// id>:<progress>/<required>".
		String marker = "ideas:mushroom_feed:";
		String target = marker + content.variant.id() + ":";
		String found = null;
		// The first feed tag decides: if it belongs to another variant, the call returns
		// field_5814, so a mooshroom cannot switch variants partway.
		for (var tag : entity.method_5752()) {
			if (tag.startsWith(marker)) {
				if (tag.startsWith(target)) {
					found = tag;
					break;
				}
				return class_1269.field_5814;
			}
		}
		int progress = 0;
		// A fresh target of 3 to 7 is rolled on every call, but a stored tag overrides it.
		int required = 3 + entity.method_37908().method_8409().method_43048(5);
		// "…:2/5" gives progress 2 and required 5. If either number fails to parse, progress
		// restarts at 0 while required keeps whatever was already set.
		if (found != null) {
			var data = found.substring(target.length()).split("/");
			if (data.length == 2) {
				try {
					progress = Integer.parseInt(data[0]);
					required = Integer.parseInt(data[1]);
				} catch (NumberFormatException ignored) {
					progress = 0;
				}
			}
			// The old tag is removed before a new one is written, so only one feed tag remains.
			entity.method_5738(found);
		}
		progress++;
		// Unless the field_7477 flag is set, one bottle is used and a class_1802.field_8469 stack
		// is added to the inventory.
		if (!player.method_31549().field_7477) {
			stack.method_7934(1);
			player.method_31548().method_7398(new class_1799(class_1802.field_8469));
		}
		var serverLevel = (class_3218) level;
		// Dust particles in the variant's color at scale 1.4: 45 on the feeding that completes the
		// change, otherwise 14.
		serverLevel.method_14199(new class_2390(class_243.method_24457(content.variant.color()).method_46409(), 1.4F),
				entity.method_23317(), entity.method_23318() + 0.9D, entity.method_23321(),
				progress >= required ? 45 : 14, 0.55D, 0.65D, 0.55D, 0.03D);
		// Continuing the example, progress 3 against 5 writes "…:3/5" and stops here.
		if (progress < required) {
			entity.method_5780(target + progress + "/" + required);
			return class_1269.field_5812;
		}

		// Swap in the variant mooshroom, carrying over position, age, name,
		// AI, silence and persistence.
		var neonMooshroom = content.mooshroom.method_5883(level);
		// If the new entity cannot be created, the call returns field_5814 and the old mooshroom
		// stays.
		if (neonMooshroom == null) {
			return class_1269.field_5814;
		}
		// The new entity copies the old one's position, age, custom name, custom-name visibility,
		// AI and silence flags, and persistence before it is added to the world.
		neonMooshroom.method_5719(mooshroom);
		neonMooshroom.method_5614(mooshroom.method_5618());
		neonMooshroom.method_5665(mooshroom.method_5797());
		neonMooshroom.method_5880(mooshroom.method_5807());
		neonMooshroom.method_5977(mooshroom.method_5987());
		neonMooshroom.method_5803(mooshroom.method_5701());
		if (mooshroom.method_5947()) {
			neonMooshroom.method_5971();
		}
		serverLevel.method_8649(neonMooshroom);
		// The old mooshroom is removed only after its replacement has been spawned.
		mooshroom.method_31472();
		return class_1269.field_5812;
	}
}
