/*
 * Stores a biome target on a compass stack by writing standard lodestone tags next to a marker
 * compound under DATA_KEY, and reads it back only when both agree. bind and markedCopy write the
 * data, read validates it, and clear removes it. canBind gates every write, so lodestone data that
 * is not a valid frontier target blocks binding. The two static helpers turn a pair of positions
 * into a rounded flat distance and a compass bearing for display.
 */
package net.callarel.industrialsteel;

import java.util.Objects;

import net.minecraft.class_1759;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2512;
import net.minecraft.class_2960;
import net.minecraft.class_4208;

/** Frontier target stored on a compass as untracked lodestone data plus its own marker compound. */
public final class FrontierCompassTarget {
    static final String DATA_KEY = "ideas:frontier_target";
    private static final String[] BEARINGS = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    private FrontierCompassTarget() {}

    public record Target(class_2960 biome, class_4208 location) {
        /**
         * A null biome or location throws NullPointerException naming the field; the location is
         * then rebuilt from its dimension and a converted position, so every Target holds that
         * rebuilt form.
         */
        public Target {
            biome = Objects.requireNonNull(biome, "biome");
            class_4208 source = Objects.requireNonNull(location, "location");
            location = class_4208.method_19443(source.method_19442(), source.method_19446().method_10062());
        }
    }

    public static Target read(class_1799 stack) {
        // Only the one item type checked here can carry a target; any other stack reads as null.
        if (!stack.method_31574(class_1802.field_8251)) return null;
        class_2487 lodestone = stack.method_7969();
        // 1 = byte tag, 10 = compound tag
        if (lodestone == null || !lodestone.method_10573("LodestoneTracked", 1)
                || lodestone.method_10577("LodestoneTracked") || !lodestone.method_10573(DATA_KEY, 10)) return null;
        // The location decoded from the lodestone tags must equal the marker's own Location below,
        // so editing either one alone makes the read fail.
        class_4208 actual = class_1759.method_43124(lodestone);
        if (actual == null) return null;
        class_2487 target = lodestone.method_10562(DATA_KEY);
        // An id that does not parse leaves biome null, and the read then returns null.
        class_2960 biome = class_2960.method_12829(target.method_10558("Biome"));
        class_4208 data = null;
        if (target.method_10573("Location", 10)) {
            // Decode failures become null instead of throwing.
            data = class_4208.field_25066.parse(class_2509.field_11560, target.method_10580("Location")).result().orElse(null);
        }
        return biome != null && data != null && actual.equals(data) ? new Target(biome, data) : null;
    }

    /** A compass is ineligible while other lodestone-compatible data is present, but its own marker may be replaced. */
    public static boolean canBind(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        boolean existingLodestone = nbt != null && (nbt.method_10545("LodestonePos")
                || nbt.method_10545("LodestoneDimension") || nbt.method_10545("LodestoneTracked"));
        // Binding is allowed on a compass with no lodestone tags, or on one whose tags already
        // form a valid frontier target; any other lodestone tag blocks it.
        return stack.method_31574(class_1802.field_8251) && (!existingLodestone || read(stack) != null);
    }

    public static boolean bind(class_1799 stack, Target target) {
        Objects.requireNonNull(target, "target");
        // Checked before any write, so a refused bind leaves the stack's NBT as it was.
        if (!canBind(stack)) return false;
        class_2487 targetNbt = new class_2487();
        targetNbt.method_10582("Biome", target.biome().toString());
        // orElseThrow raises an exception if encoding fails, and at that point nothing has been
        // written to the stack.
        targetNbt.method_10566("Location", class_4208.field_25066.encodeStart(class_2509.field_11560, target.location()).result().orElseThrow());
        class_2487 nbt = stack.method_7948();
        nbt.method_10566(DATA_KEY, targetNbt);
        nbt.method_10566("LodestonePos", class_2512.method_10692(target.location().method_19446()));
        nbt.method_10582("LodestoneDimension", target.location().method_19442().method_29177().toString());
        // False is exactly the value read requires, so a tracked compass is never recognized as a
        // frontier target.
        nbt.method_10556("LodestoneTracked", false);
        return true;
    }

    /** Returns a marked single-item copy, or an empty stack if the compass can't be bound. */
    public static class_1799 markedCopy(class_1799 compass, Target target) {
        // Eligibility is checked on the original first, and bind checks it again on the one-item
        // copy before writing.
        if (!canBind(compass)) return class_1799.field_8037;
        class_1799 marked = compass.method_46651(1);
        return bind(marked, target) ? marked : class_1799.field_8037;
    }

    public static boolean clear(class_1799 stack) {
        // Only stacks that read back as a valid target are cleared, so other lodestone data stays
        // in place; a successful read also means the NBT below is non-null.
        if (read(stack) == null) return false;
        class_2487 nbt = stack.method_7969();
        nbt.method_10551("LodestonePos");
        nbt.method_10551("LodestoneDimension");
        nbt.method_10551("LodestoneTracked");
        nbt.method_10551(DATA_KEY);
        return true;
    }

    /** Distance on the X/Z plane only, ignoring height. */
    public static long horizontalDistance(class_2338 origin, class_2338 target) {
        // Coordinates are widened to long before subtracting so the difference cannot overflow
        // int; for example (0,0) to (3,4) returns 5.
        return Math.round(Math.hypot((long) target.method_10263() - origin.method_10263(), (long) target.method_10260() - origin.method_10260()));
    }

    public static String bearing(class_2338 origin, class_2338 target) {
        long x = (long) target.method_10263() - origin.method_10263();
        long z = (long) target.method_10260() - origin.method_10260();
        // Targets within 64 blocks horizontally, inclusive, report nearby instead of a direction.
        if (Math.hypot(x, z) <= 64.0) return "nearby";
        // atan2(x, -z) puts negative Z at zero degrees, with angles growing toward positive X.
        double degrees = Math.toDegrees(Math.atan2(x, -z));
        // Adding 0.5 before flooring picks the nearest 45-degree sector, and floorMod wraps
        // negatives: x=100,z=0 gives 90 degrees, floor(2.5)=2, east; x=-100,z=0 gives -90,
        // floor(-1.5)=-2, wrapped to 6, west.
        return BEARINGS[Math.floorMod((int) Math.floor(degrees / 45.0 + 0.5), BEARINGS.length)];
    }
}
