/*
 * Registers, once per run, one panel block and one corner block for every class_1767 value, plus
 * four single-stack items, two further blocks and one sound, all under the "ideas" namespace.
 * initialize is the only thing that fills the maps and static fields, so panel, corner and every
 * field return null until it has run. Each block goes through registerBlock, which also registers
 * an item for the block under the same id. Items and the sound go through registerItem and
 * registerSound.
 */
package net.callarel.industrialsteel;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ExpansionFeatures {
    /**
     * Keyed by color and filled during initialize with one entry per class_1767 value; empty
     * before that.
     */
    public static final Map<class_1767, SurfacePanelBlock> ARCHITECTURAL_PANELS = new EnumMap<>(class_1767.class);
    public static final Map<class_1767, ArchitecturalCornerBlock> ARCHITECTURAL_CORNERS = new EnumMap<>(class_1767.class);

    /**
     * Null until initialize assigns them.
     */
    public static class_1792 PAINT_BRUSH;
    public static class_1792 PORTAL_TUNER;
    public static class_1792 POCKET_ROOM_KEY;
    public static WeatherPylonBlock WEATHER_PYLON;
    public static DirectionalGravityPadBlock GRAVITY_PAD;
    public static class_1792 WEATHER_DIAL;
    public static class_3414 PAINTING_SOUND;

    /**
     * Set on the first initialize call so later calls return at once instead of registering the
     * same ids a second time.
     */
    private static boolean initialized;

    private ExpansionFeatures() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;

        class_2498 copperSound = class_2498.field_27204;
        class_2498 metalSound = class_2498.field_11533;
        PAINTING_SOUND = registerSound("painting");

        // Ids come from the color's string name, so a color named "red" gives
        // "ideas:red_architectural_panel" and "ideas:red_architectural_corner"; both blocks use
        // the sound group held in copperSound.
        for (class_1767 color : class_1767.values()) {
            String name = color.method_15434();
            ARCHITECTURAL_PANELS.put(color, registerBlock(name + "_architectural_panel", SurfacePanelBlock::new, copperSound));
            ARCHITECTURAL_CORNERS.put(color, registerBlock(name + "_architectural_corner", ArchitecturalCornerBlock::new, copperSound));
        }

        // Each item factory caps its settings with method_7889(1) before constructing the item.
        PAINT_BRUSH = registerItem("paint_brush", settings -> new PaintBrushItem(settings.method_7889(1)));
        PORTAL_TUNER = registerItem("portal_tuner", settings -> new PortalTunerItem(settings.method_7889(1)));
        POCKET_ROOM_KEY = registerItem("pocket_room_key", settings -> new PocketRoomKeyItem(settings.method_7889(1)));
        WEATHER_PYLON = registerBlock("weather_pylon", WeatherPylonBlock::new, copperSound);
        GRAVITY_PAD = registerBlock("gravity_pad", DirectionalGravityPadBlock::new, metalSound);
        WEATHER_DIAL = registerItem("weather_dial", settings -> new WeatherDialItem(settings.method_7889(1)));
    }

    /**
     * Returns null before initialize; after it, every color has an entry.
     */
    public static SurfacePanelBlock panel(class_1767 color) {
        return ARCHITECTURAL_PANELS.get(color);
    }

    public static ArchitecturalCornerBlock corner(class_1767 color) {
        return ARCHITECTURAL_CORNERS.get(color);
    }

    /**
     * Registers five sound events named after the material, in the break, step, place, hit, fall
     * order the sound group constructor takes, with volume and pitch 1.0; for example, "steel"
     * gives "ideas:block.steel.break", "ideas:block.steel.step" and so on.
     */
    private static class_2498 createCustomSoundType(String material) {
        return new class_2498(1.0F, 1.0F,
            registerSound("block." + material + ".break"),
            registerSound("block." + material + ".step"),
            registerSound("block." + material + ".place"),
            registerSound("block." + material + ".hit"),
            registerSound("block." + material + ".fall")
        );
    }

    /**
     * Builds the "ideas" id, wraps it in a sound-event registry key and registers a sound event
     * created from that same id, returning the registered value.
     */
    private static class_3414 registerSound(String name) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_3414> key = class_5321.method_29179(class_7924.field_41225, id);
        return class_2378.method_39197(class_7923.field_41172, key, class_3414.method_47908(id));
    }

    /**
     * Every block made here gets the same 0.8 and 1.2 values through method_9629, and only the
     * sound group varies. The block item registered alongside shares the block's id and uses
     * default item settings.
     */
    private static <T extends class_2248> T registerBlock(String name, Function<class_4970.class_2251, T> factory, class_2498 sound) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        T block = factory.apply(class_4970.class_2251.method_9637().method_9629(0.8F, 1.2F).method_9626(sound));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * The factory receives fresh default settings and may adjust them; the method returns what
     * registration hands back.
     */
    private static class_1792 registerItem(String name, Function<class_1792.class_1793, class_1792> factory) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = factory.apply(new class_1792.class_1793());
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
