/*
 * Creates every block and block item while the class is statically initialized, through family and
 * register, and sorts each item into one of two lists. onInitialize runs afterwards, adding strip
 * conversions and flammability values and feeding each list to a creative item group. Each
 * family's sapling gets a tree grower keyed by that family's own tree id.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registers ten tree families of blocks and block items, with settings copied from the oak blocks. */
public final class FrontierWoodsExpansion implements ModInitializer {
    /**
     * Declared before FAMILIES so both lists exist when its initializer calls register; moving
     * them after it would make register add to a null list.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();
    /**
     * Holds only leaf and sapling items, chosen by block class in register.
     */
    private static final List<class_1792> NATURAL_ITEMS = new ArrayList<>();

    /**
     * Evaluating this list registers seventy blocks and seventy items, seven of each per family,
     * when the class is loaded.
     */
    public static final List<WoodFamily> FAMILIES = List.of(
            family("amberwood"), family("copperwood"), family("glassbark"), family("stormwood"), family("frostpine"),
            family("resonant_willow"), family("moonbirch"), family("roselume"), family("sunwood"), family("skyveil"));

    @Override public void onInitialize() {
        FlammableBlockRegistry fire = FlammableBlockRegistry.getDefaultInstance();
        for (WoodFamily family : FAMILIES) {
            // Axes turn the log into its stripped log and the wood into its stripped wood.
            StrippableBlockRegistry.register(family.log(), family.strippedLog());
            StrippableBlockRegistry.register(family.wood(), family.strippedWood());
            for (class_2248 wood : List.of(family.log(), family.wood(), family.strippedLog(), family.strippedWood())) {
                // The two numbers are Fabric's burn and spread chances; all four log-type blocks
                // share 5 and 5, while planks, leaves and saplings get higher values.
                fire.add(wood, 5, 5);
            }
            fire.add(family.planks(), 5, 20);
            fire.add(family.leaves(), 30, 60);
            fire.add(family.sapling(), 60, 100);
        }
        // The lists are already full here, because FAMILIES filled them during class
        // initialization before onInitialize could run.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entry -> ITEMS.forEach(entry::method_45421));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entry -> NATURAL_ITEMS.forEach(entry::method_45421));
    }

    private static WoodFamily family(String name) {
        // The tree id is the name plus _tree, for example ideas:amberwood_tree.
        class_5321<class_2975<?, ?>> treeKey = class_5321.method_29179(class_7924.field_41239, path(name + "_tree"));
        NativeTreeGrower saplingGenerator = new NativeTreeGrower(treeKey);
        class_2248 log = register(name + "_log", class_2465::new, class_2246.field_10431);
        class_2248 wood = register(name + "_wood", class_2465::new, class_2246.field_10126);
        class_2248 strippedLog = register("stripped_" + name + "_log", class_2465::new, class_2246.field_10519);
        class_2248 strippedWood = register("stripped_" + name + "_wood", class_2465::new, class_2246.field_10250);
        class_2248 planks = register(name + "_planks", class_2248::new, class_2246.field_10161);
        class_2248 leaves = register(name + "_leaves", class_2397::new, class_2246.field_10503);
        // The sapling captures the grower built above, so it grows this family's tree key.
        class_2248 sapling = register(name + "_sapling", properties -> new class_2473(saplingGenerator, properties), class_2246.field_10394);
        // Ids are name_log, name_wood, stripped_name_log, stripped_name_wood, name_planks,
        // name_leaves and name_sapling, all under ideas.
        return new WoodFamily(name, log, wood, strippedLog, strippedWood, planks, leaves, sapling);
    }

    private static class_2248 register(String path, Function<class_4970.class_2251, class_2248> factory, class_2248 template) {
        class_2960 id = path(path);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        // Settings start as a copy of the template block's, then the sound group is replaced by
        // template class: leaf templates get LEAVES, sapling templates get SAPLING, and every
        // other template gets WOOD.
        class_4970.class_2251 settings = class_4970.class_2251.method_9630(template);
        if (template instanceof class_2397) settings.method_9626(FrontierWoodSounds.LEAVES);
        else if (template instanceof class_2473) settings.method_9626(FrontierWoodSounds.SAPLING);
        else settings.method_9626(FrontierWoodSounds.WOOD);
        class_2248 block = factory.apply(settings);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 blockItem = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id, blockItem);
        PortWoodItems.register(blockItem, path);
        // Sorting uses the created block's class, not the template's, so the factory decides which
        // creative group the item joins.
        if (block instanceof class_2397 || block instanceof class_2473) NATURAL_ITEMS.add(blockItem);
        else ITEMS.add(blockItem);
        return block;
    }

    private static class_2960 path(String path) {
        return new class_2960("ideas", path);
    }

    public record WoodFamily(String name, class_2248 log, class_2248 wood, class_2248 strippedLog, class_2248 strippedWood,
            class_2248 planks, class_2248 leaves, class_2248 sapling) {}
}
