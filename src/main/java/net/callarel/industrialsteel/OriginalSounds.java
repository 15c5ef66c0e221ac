/*
 * Registers sound events under the ideas namespace and exposes them as constants. It also builds a
 * block sound group, an aurora block set type, an aurora wood type and twenty creature sounds
 * looked up by kind and action. Static initialization runs top to bottom: the other sound classes
 * bootstrap first, then register fills EVENTS as each field initializer runs, and creature reads
 * from that map afterwards.
 */
package net.callarel.industrialsteel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4719;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

public final class OriginalSounds {
    private OriginalSounds() {}

    static {
        SomnaraEffectSounds.bootstrap();
        UtilityFeatureSounds.bootstrap();
        ToolEffectSounds.bootstrap();
        MycologySounds.bootstrap();
        CreatureFoleySounds.bootstrap();
    }

    /**
     * Must stay declared above every field that calls register or material; otherwise it is still
     * null when they run.
     */
    private static final Map<String, class_3414> EVENTS = new LinkedHashMap<>();

    public static final class_2498 STONE = material("somnara_stone");
    public static final class_2498 WOOD = class_2498.field_11547;
    public static final class_2498 CLOUD = class_2498.field_11543;
    public static final class_2498 SOIL = class_2498.field_11529;
    public static final class_2498 FOLIAGE = class_2498.field_11535;
    public static final class_2498 CRYSTAL = class_2498.field_27197;

    public static final class_3414 DOOR_CLOSE = register("block.aurora.door_close");
    public static final class_3414 DOOR_OPEN = register("block.aurora.door_open");
    public static final class_3414 TRAPDOOR_CLOSE = register("block.aurora.trapdoor_close");
    public static final class_3414 TRAPDOOR_OPEN = register("block.aurora.trapdoor_open");
    public static final class_3414 CLICK_OFF = register("block.aurora.click_off");
    public static final class_3414 CLICK_ON = register("block.aurora.click_on");
    public static final class_3414 GATE_CLOSE = register("block.aurora.gate_close");
    public static final class_3414 GATE_OPEN = register("block.aurora.gate_open");

    /**
     * Built from the door, trapdoor and click constants, so it must come after them; the same two
     * click sounds serve both pressure plates and buttons.
     */
    public static final class_8177 AURORA_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42823)
            .soundGroup(WOOD).doorCloseSound(DOOR_CLOSE).doorOpenSound(DOOR_OPEN)
            .trapdoorCloseSound(TRAPDOOR_CLOSE).trapdoorOpenSound(TRAPDOOR_OPEN)
            .pressurePlateClickOffSound(CLICK_OFF).pressurePlateClickOnSound(CLICK_ON)
            .buttonClickOffSound(CLICK_OFF).buttonClickOnSound(CLICK_ON)
            .register(new class_2960("ideas", "aurora"));
    /**
     * Registered with AURORA_SET under the same ideas:aurora id, so it must follow that field.
     */
    public static final class_4719 AURORA_WOOD = WoodTypeBuilder.copyOf(class_4719.field_21676)
            .soundGroup(WOOD).hangingSignSoundGroup(WOOD).fenceGateCloseSound(GATE_CLOSE)
            .fenceGateOpenSound(GATE_OPEN).register(new class_2960("ideas", "aurora"), AURORA_SET);

    static {
        // Four creatures by five actions register twenty events such as entity.halo_hare.hurt,
        // which is exactly the key form creature builds.
        for (String creature : new String[]{"cloud_grazer", "halo_hare", "glimmermoth",
                "aether_warden"}) {
            for (String action : new String[]{"ambient", "hurt", "death", "step", "interact"}) {
                register("entity." + creature + "." + action);
            }
        }
    }

    public static class_3414 creature(SomnaraCreature.Kind kind, String action) {
        // The key uses the kind's enum name lowercased with Locale.ROOT; a kind or action outside
        // the registered lists throws IllegalArgumentException instead of returning null.
        class_3414 event = EVENTS.get("entity." + kind.name().toLowerCase(Locale.ROOT)
                + "." + action);
        if (event == null) {
            throw new IllegalArgumentException("Unknown creature sound: " + kind + "/" + action);
        }
        return event;
    }

    private static class_2498 material(String material) {
        String prefix = "block." + material + ".";
        // Volume and pitch are both 1.0F, and the five events are passed in break, step, place,
        // hit, fall order.
        return new class_2498(1.0F, 1.0F, register(prefix + "break"), register(prefix + "step"),
                register(prefix + "place"), register(prefix + "hit"), register(prefix + "fall"));
    }

    private static class_3414 register(String name) {
        // The map key is the name without the ideas namespace, as creature expects; a repeated
        // name replaces the earlier map entry.
        class_2960 id = new class_2960("ideas", name);
        class_3414 event = class_2378.method_39197(class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id), class_3414.method_47908(id));
        EVENTS.put(name, event);
        return event;
    }
}
