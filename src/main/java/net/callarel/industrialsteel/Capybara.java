/*
 * Defines a tameable capybara mob whose behaviour runs through a prioritised goal list, a per-tick
 * hook, an interaction handler and a spawn check. Goals 0 to 12 are registered once in
 * method_5959, and two of them are nested classes here: one sends a startled or idle capybara to
 * the nearest water, the other walks it toward the nearest herd member that has drifted away. The
 * tick hook runs a calm aura when the existing comment's conditions hold. The interaction handler
 * covers taming, feeding and toggling sitting. The spawn check requires water close to the spawn
 * position.
 */
package net.callarel.industrialsteel;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1350;
import net.minecraft.class_1352;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1378;
import net.minecraft.class_1379;
import net.minecraft.class_1386;
import net.minecraft.class_1391;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1924;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_4174;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

public final class Capybara extends class_1321 {
    /**
     * Serves two purposes: the aura in method_6007 fires when field_6012 is a multiple of 80, and
     * the same value is passed to the priority-10 goal, so changing it alters both.
     */
    private static final int CALM_AURA_INTERVAL = 80;
    /**
     * Horizontal half-width of the aura box; its vertical half-height is fixed at 3.
     */
    private static final double CALM_AURA_RADIUS = 6.0D;

    public Capybara(class_1299<? extends class_1321> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 22.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23717, 24.0D);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence. The water goal sits at 2, ahead of breeding, tempting and
        // following. The herd goal sits at 8, behind all of those.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1386(this));
        this.field_6201.method_6277(2, new SeekWaterTogetherGoal(this));
        this.field_6201.method_6277(3, new class_1374(this, 1.35D));
        this.field_6201.method_6277(4, new class_1341(this, 1.0D));
        // These four items match isTemptingFood, so adding or removing a food means changing both
        // places.
        this.field_6201.method_6277(5, new class_1391(this, 1.15D, class_1856.method_8091(
                IndustrialSteelMod.WETLAND_FORAGE_BUNDLE,
                class_1802.field_8861,
                class_1802.field_8158,
                class_1802.field_8497
        ), false));
        this.field_6201.method_6277(6, new class_1350(this, 1.15D, 10.0F, 2.0F, false));
        this.field_6201.method_6277(7, new class_1353(this, 1.1D));
        this.field_6201.method_6277(8, new StayWithHerdGoal(this, 1.0D, 14.0F, 4.0F));
        this.field_6201.method_6277(9, new class_1378(this, 1.0D, 40));
        this.field_6201.method_6277(10, new class_1379(this, 0.9D, CALM_AURA_INTERVAL));
        this.field_6201.method_6277(11, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(12, new class_1376(this));
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The aura needs the query, particle and sound calls of class_3218, so nothing runs unless
        // the level is one.
        if (!(method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        // A tamed, sitting capybara in water periodically calms nearby players and heals nearby capybaras
        if (method_6181() && method_24345() && method_5799() && field_6012 % CALM_AURA_INTERVAL == 0) {
            // With a radius of 6, the box reaches 6 blocks on x and z and 3 on y beyond the
            // capybara's own box.
            class_238 aura = method_5829().method_1009(CALM_AURA_RADIUS, 3.0D, CALM_AURA_RADIUS);
            for (class_3222 player : serverLevel.method_8390(class_3222.class, aura, other -> !other.method_7325())) {
                player.method_6092(new class_1293(class_1294.field_5924, 100, 0));
            }
            // The capybara's own box lies inside the aura, and the filter passes only method_5805,
            // so the caster heals itself along with the others.
            for (Capybara friend : serverLevel.method_8390(Capybara.class, aura, class_1309::method_5805)) {
                friend.method_6025(1.0F);
            }
            serverLevel.method_14199(class_2398.field_11211, method_23317(), method_23318() + 0.75D, method_23321(), 8, 0.8D, 0.25D, 0.8D, 0.01D);
            // The pitch is 1.15 plus 0.15 times the value from method_43057.
            serverLevel.method_43129(null, this, ExpansionFinalFeatures.CAPYBARA_RELAX_SOUND, class_3419.field_15254, 0.65F, 1.15F + field_5974.method_43057() * 0.15F);
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        // Untamed and holding the bundle: the bundle is always used up, and one in three rolls
        // (method_43048(3) == 0) tames the capybara. Status byte 7 is sent on success and 6 on
        // failure. The result is field_5812 on both client and server, but the consuming code runs
        // only on the server.
        if (!method_6181() && held.method_7909() == IndustrialSteelMod.WETLAND_FORAGE_BUNDLE) {
            if (!method_37908().method_8608()) {
                method_6475(player, hand, held);
                method_5783(CreatureFoleySounds.CAPYBARA_EAT, 0.8F, 1.2F);
                if (field_5974.method_43048(3) == 0) {
                    // On success the player is recorded through method_6170 and sitting is
                    // cleared, so a newly tamed capybara does not start out seated.
                    method_6170(player);
                    method_24346(false);
                    method_37908().method_8421(this, (byte) 7);
                } else {
                    method_37908().method_8421(this, (byte) 6);
                }
                method_5971();
            }
            return class_1269.field_5812;
        }
        // The owner can heal a hurt capybara only while method_6032 is below method_6063. At full
        // health the bundle falls through to super.
        if (method_6181() && method_6171(player) && held.method_7909() == IndustrialSteelMod.WETLAND_FORAGE_BUNDLE && method_6032() < method_6063()) {
            if (!method_37908().method_8608()) {
                class_4174 food = held.method_7909().method_19264();
                method_6475(player, hand, held);
                // Healing is four times the food's method_19230, so a value of 0.3 heals 1.2. It
                // falls back to 1 when the item has no food component.
                method_6025(food == null ? 1.0F : 4.0F * food.method_19230());
                method_5783(CreatureFoleySounds.CAPYBARA_EAT, 1.0F, 1.0F);
            }
            return class_1269.field_5812;
        }
        class_1269 result = super.method_5992(player, hand);
        // Sitting toggles only for the owner, when super did not consume the interaction and the
        // held item is not a breeding food. A bundle at full health therefore never toggles
        // sitting.
        if (method_6181() && method_6171(player) && !result.method_23665() && !method_6481(held)) {
            method_24346(!method_24345());
            return class_1269.field_5812;
        }
        return result;
    }

    private static boolean isTemptingFood(class_1799 stack) {
        return stack.method_7909() == IndustrialSteelMod.WETLAND_FORAGE_BUNDLE
                || stack.method_7909() == class_1802.field_8861
                || stack.method_7909() == class_1802.field_8158
                || stack.method_7909() == class_1802.field_8497;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return isTemptingFood(stack);
    }

    /**
     * A missing baby from method_5883 is returned as null. The owner comes from this parent alone,
     * and otherParent is ignored.
     */
    public Capybara getBreedOffspring(class_3218 level, class_1296 otherParent) {
        Capybara baby = IndustrialSteelMod.CAPYBARA.method_5883(level);
        if (baby != null && method_6181()) {
            baby.method_6173(true);
            baby.method_6174(method_6139());
        }
        return baby;
    }

    public int method_5945() {
        return 7;
    }

    public int method_5748() {
        return 1200;
    }

    @Override
    protected class_3414 method_5994() {
        return CreatureFoleySounds.CAPYBARA_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return CreatureFoleySounds.CAPYBARA_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return CreatureFoleySounds.CAPYBARA_DEATH;
    }

    @Override
    protected class_3414 method_5737() {
        return CreatureFoleySounds.SWIM;
    }

    @Override
    protected class_3414 method_5625() {
        return CreatureFoleySounds.SPLASH;
    }

    @Override
    protected class_3414 method_5672() {
        return CreatureFoleySounds.FAST_SPLASH;
    }

    @Override
    protected float method_6107() {
        return 0.7F;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // The position and state are ignored, so every step plays the same quiet sound.
        method_5783(CreatureFoleySounds.CAPYBARA_STEP, 0.15F, 1.1F);
    }

    // Spawns only where water lies within a few blocks of the spawn position
    public static boolean checkSpawnRules(class_1299<Capybara> type, class_1936 level, class_3730 reason, class_2338 pos, class_5819 random) {
        if (!class_1429.method_20663(type, level, reason, pos, random)) {
            return false;
        }
        // Scans 15 by 6 by 15 = 1350 positions, from 3 below to 2 above the spawn, and returns at
        // the first water position.
        for (class_2338 candidate : class_2338.method_10097(pos.method_10069(-7, -3, -7), pos.method_10069(7, 2, 7))) {
            // The chunk coordinates come from shifting block x and z right by 4, so x = -17 gives
            // chunk -2. Each position must pass method_8393 before its fluid is read.
            if (level.method_8393(candidate.method_10263() >> 4, candidate.method_10260() >> 4) && level.method_8316(candidate).method_15767(class_3486.field_15517)) {
                return true;
            }
        }
        return false;
    }

    public class_1924 method_48926() {
        return super.method_37908();
    }

    public class_1296 method_5613(class_3218 level, class_1296 otherParent) {
        return getBreedOffspring(level, otherParent);
    }

    private static final class SeekWaterTogetherGoal extends class_1352 {
        private final Capybara capybara;
        /**
         * Set by method_6264 and cleared by method_6270, so every new start searches again.
         */
        private class_2338 water;
        /**
         * Computed in method_6264 and read later in method_6269 to choose the sound, particles and
         * speed.
         */
        private boolean alarmed;

        private SeekWaterTogetherGoal(Capybara capybara) {
            this.capybara = capybara;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (capybara.method_5799() || capybara.method_24345()) {
                return false;
            }
            // field_6235 is read on the other capybaras directly, not their alarmed flag, so alarm
            // spreads only one hop from an animal that has the counter set itself.
            alarmed = capybara.field_6235 > 0 || herdMemberIsAlarmed();
            boolean coolingOff = capybara.method_37908().method_8594() < 4
                    && capybara.method_6051().method_43048(240) == 0;
            if (!alarmed && !coolingOff) {
                return false;
            }
            // Searches 25 by 9 by 25 = 5625 positions around the block the capybara stands in.
            water = findNearestWater(12, 4);
            return water != null;
        }

        private boolean herdMemberIsAlarmed() {
            class_238 area = capybara.method_5829().method_1009(10.0D, 4.0D, 10.0D);
            return capybara.method_37908().method_8390(Capybara.class, area, other -> other != capybara && other.field_6235 > 0).size() > 0;
        }

        private class_2338 findNearestWater(int horizontalRadius, int verticalRadius) {
            class_2338 origin = capybara.method_24515();
            class_2338 best = null;
            double bestDistance = Double.MAX_VALUE;
            for (class_2338 candidate : class_2338.method_10097(
                    origin.method_10069(-horizontalRadius, -verticalRadius, -horizontalRadius),
                    origin.method_10069(horizontalRadius, verticalRadius, horizontalRadius)
            )) {
                if (!capybara.method_37908().method_8316(candidate).method_15767(class_3486.field_15517)) {
                    continue;
                }
                double distance = candidate.method_10262(origin);
                // The strict comparison keeps the first of several equally near positions in
                // iteration order. best holds method_10062 of the candidate rather than the loop
                // variable.
                if (distance < bestDistance) {
                    best = candidate.method_10062();
                    bestDistance = distance;
                }
            }
            return best;
        }

        @Override
        public boolean method_6266() {
            // The goal ends when the capybara enters water, when navigation reports method_6357,
            // or after method_6270 has cleared water.
            return water != null && !capybara.method_5799() && !capybara.method_5942().method_6357();
        }

        @Override
        public void method_6269() {
            if (water == null) {
                return;
            }
            if (alarmed && capybara.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_43129(null, capybara, CreatureFoleySounds.CAPYBARA_ALARM, class_3419.field_15254, 0.7F, 1.35F);
                serverLevel.method_14199(class_2398.field_11202, capybara.method_23317(), capybara.method_23318() + 0.4D, capybara.method_23321(), 5, 0.25D, 0.15D, 0.25D, 0.03D);
            }
            // Aims at the block's centre, slightly above its floor, so water at (10, 62, -4)
            // becomes (10.5, 62.25, -3.5). Alarmed animals move at 1.35, and idle ones at 1.0.
            capybara.method_5942().method_6337(water.method_10263() + 0.5D, water.method_10264() + 0.25D, water.method_10260() + 0.5D, alarmed ? 1.35D : 1.0D);
        }

        @Override
        public void method_6270() {
            water = null;
        }
    }

    private static final class StayWithHerdGoal extends class_1352 {
        private final Capybara capybara;
        private final double speed;
        private final float radius;
        private final float stopDistance;
        private Capybara herdMate;

        private StayWithHerdGoal(Capybara capybara, double speed, float radius, float stopDistance) {
            this.capybara = capybara;
            this.speed = speed;
            this.radius = radius;
            this.stopDistance = stopDistance;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // The nearby search is costly, so it runs on only 1 in 20 checks and never while
            // sitting.
            if (capybara.method_24345() || capybara.method_6051().method_43048(20) != 0) {
                return false;
            }
            List<Capybara> nearby = capybara.method_37908().method_8390(Capybara.class, capybara.method_5829().method_1009(radius, 5.0D, radius), other -> other != capybara && !other.method_24345());
            herdMate = nearby.stream()
                    .filter(other -> capybara.method_5858(other) > stopDistance * stopDistance)
                    .min(Comparator.comparingDouble(capybara::method_5858))
                    .orElse(null);
            return herdMate != null;
        }

        @Override
        public boolean method_6266() {
            return herdMate != null && herdMate.method_5805() && capybara.method_5858(herdMate) > stopDistance * stopDistance && !capybara.method_5942().method_6357();
        }

        @Override
        public void method_6269() {
            if (herdMate != null) {
                capybara.method_5942().method_6335(herdMate, speed);
            }
        }

        @Override
        public void method_6268() {
            if (herdMate == null) {
                return;
            }
            capybara.method_5988().method_6226(herdMate, 10.0F, capybara.method_5978());
            // The path is re-issued on each call because the mate keeps moving.
            capybara.method_5942().method_6335(herdMate, speed);
        }

        @Override
        public void method_6270() {
            herdMate = null;
            // Clears the mate and stops navigation, so the capybara does not keep walking after
            // the goal ends.
            capybara.method_5942().method_6340();
        }
    }
}
