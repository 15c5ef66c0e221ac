/*
 * One animal class serves four creature kinds. kind() reads the kind from the entity type through
 * SomnaraMod.kindOf, and nearly every behaviour branches on it: AI goals, the glimmermoth's
 * hovering, item interactions, breeding food, attack effects and sounds. A single
 * interactionCooldown is set by whichever interaction succeeds and counts down by one in
 * method_6007. Until it reaches zero, method_5992 passes straight to the default handling.
 * Breeding is limited to pairs of the same kind, and the offspring is created from this entity's
 * own type, so it inherits the parent's kind.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1391;
import net.minecraft.class_1399;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

public final class SomnaraCreature extends class_1429 {
    /**
     * Ticks left before another item interaction is accepted. Successful interactions set it to
     * 1200, 400, 600 or 200, and it never drops below 0.
     */
    private int interactionCooldown;

    public SomnaraCreature(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
        // The kind is already known here because it comes from the entity type passed to super.
        // Wardens get 12 and every other kind gets 2.
        this.field_6194 = kind() == Kind.AETHER_WARDEN ? 12 : 2;
    }

    /**
     * This is recomputed on every call and never cached.
     */
    public Kind kind() {
        return SomnaraMod.kindOf(method_5864());
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.28D)
                .method_26868(class_5134.field_23717, 28.0D)
                .method_26868(class_5134.field_23721, 7.0D)
                .method_26868(class_5134.field_23718, 0.18D);
    }

    @Override
    protected void method_5959() {
        // Every kind gets the priority-0 goal. The rest of the set depends on kind, and a lower
        // number means a higher priority.
        field_6201.method_6277(0, new class_1347(this));
        if (kind() == Kind.AETHER_WARDEN) {
            field_6201.method_6277(1, new class_1366(this, 1.05D, true));
            field_6201.method_6277(5, new class_1379(this, 0.75D, 90));
            field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
            field_6201.method_6277(7, new class_1376(this));
            // Only wardens get a goal on the targeting selector field_6185, next to their melee
            // goal at priority 1. Other kinds have no targeting goals.
            field_6185.method_6277(1, new class_1399(this).method_6318());
        } else {
            field_6201.method_6277(1, new class_1374(this, 1.35D));
            field_6201.method_6277(2, new class_1341(this, 1.0D));
            // The tempt goal uses the same items that method_6481 accepts for breeding.
            field_6201.method_6277(3, new class_1391(this, 1.15D, temptingFoods(), false));
            field_6201.method_6277(4, new class_1353(this, 1.1D));
            field_6201.method_6277(5, new class_1379(this, 0.9D, 70));
            field_6201.method_6277(6, new class_1361(this, class_1657.class, 9.0F));
            field_6201.method_6277(7, new class_1376(this));
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (interactionCooldown > 0) {
            interactionCooldown--;
        }
        if (kind() == Kind.GLIMMERMOTH) {
            // Glimmermoths float with a gentle bob and occasional random drift
            method_5875(true);
            class_243 velocity = method_18798();
            // Bob offset = sin((age + id*7) * 0.16) * 0.018, so it swings within ±0.018. The
            // period is about 39 ticks, and the id shifts the phase so moths don't bob in step.
            double hover = Math.sin((field_6012 + method_5628() * 7) * 0.16D) * 0.018D;
            if (field_5976) {
                hover += 0.08D;
            }
            // Only on the server, once every 45 ticks, a random push is added: x and z within
            // ±0.09, and y from -0.054 to 0.066, which leans upward.
            if (!method_37908().method_8608() && field_6012 % 45 == 0) {
                velocity = velocity.method_1031((field_5974.method_43058() - 0.5D) * 0.18D, (field_5974.method_43058() - 0.45D) * 0.12D, (field_5974.method_43058() - 0.5D) * 0.18D);
            }
            // Damping is applied after the bob. For example, vy 0.1 plus hover 0.018 times 0.88
            // gives 0.10384. Horizontal speed keeps 93% each tick.
            method_18800(velocity.field_1352 * 0.93D, (velocity.field_1351 + hover) * 0.88D, velocity.field_1350 * 0.93D);
            // Called every tick so that the moth's constant drifting never builds up fall damage.
            method_38785();
        } else {
            method_5875(false);
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Client-side calls and calls during cooldown go straight to the default interaction. The
        // branches below apply only on the server.
        if (!(method_37908() instanceof class_3218 world) || interactionCooldown != 0) {
            return super.method_5992(player, hand);
        }
        if (kind() == Kind.CLOUD_GRAZER && stack.method_7909() == class_1802.field_8868) {
            // Drops 1 to 3 fleece. The random bound 3 yields 0, 1 or 2.
            int count = 1 + field_5974.method_43048(3);
            method_5775(new class_1799(SomnaraMod.CLOUD_FLEECE, count));
            method_5783(OriginalSounds.creature(kind(), "interact"), 0.9F, 1.0F);
            if (!player.method_31549().field_7477) {
                // The tool loses one point of durability unless the abilities flag field_7477 is
                // set. The callback runs method_20236 with the same hand.
                stack.method_7956(1, player, entity -> entity.method_20236(hand));
            }
            interactionCooldown = 1200;
            return class_1269.field_5812;
        }
        if (kind() == Kind.HALO_HARE && stack.method_7909() == class_1802.field_42716) {
            method_5783(OriginalSounds.creature(kind(), "interact"), 0.7F, 1.0F);
            // There is a 1 in 3 chance of a fiber drop. The item use and the 400-tick cooldown
            // happen even when nothing drops.
            if (field_5974.method_43048(3) == 0) {
                method_5706(SomnaraMod.DREAM_FIBER);
                world.method_14199(class_2398.field_11207, method_23317(), method_23318() + 0.45D, method_23321(), 8, 0.22D, 0.2D, 0.22D, 0.01D);
            }
            if (!player.method_31549().field_7477) {
                stack.method_7956(1, player, entity -> entity.method_20236(hand));
            }
            interactionCooldown = 400;
            return class_1269.field_5812;
        }
        if (kind() == Kind.GLIMMERMOTH && stack.method_7909() == class_1802.field_8601) {
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            // 2400 ticks is two minutes at 20 ticks per second.
            player.method_6092(new class_1293(class_1294.field_5906, 2400));
            method_5706(SomnaraMod.GLIMMER_SCALE);
            world.method_14199(class_2398.field_28479, method_23317(), method_23318() + 0.35D, method_23321(), 24, 0.45D, 0.35D, 0.45D, 0.025D);
            method_5783(OriginalSounds.creature(kind(), "interact"), 0.8F, 1.0F);
            interactionCooldown = 600;
            return class_1269.field_5812;
        }
        if (kind() == Kind.AETHER_WARDEN && stack.method_7909() == class_1802.field_27063) {
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            // Clearing both targets with null stops a warden's current aggression, and then it
            // heals 6.
            method_5980(null);
            method_6015(null);
            method_6025(6.0F);
            world.method_14199(class_2398.field_11211, method_23317(), method_23318() + 1.1D, method_23321(), 12, 0.35D, 0.7D, 0.35D, 0.02D);
            method_5783(OriginalSounds.creature(kind(), "interact"), 0.8F, 1.0F);
            interactionCooldown = 200;
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    private class_1856 temptingFoods() {
        // The switch covers every Kind. Wardens get field_9017, so nothing tempts them.
        return switch (kind()) {
            case CLOUD_GRAZER -> class_1856.method_8091(class_1802.field_8861, SomnaraMod.CLOUDBERRY);
            case HALO_HARE -> class_1856.method_8091(class_1802.field_8179, class_1802.field_8071);
            case GLIMMERMOTH -> class_1856.method_8091(class_1802.field_28659);
            case AETHER_WARDEN -> class_1856.field_9017;
        };
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // The items must match temptingFoods case by case. Wardens accept nothing here, so feeding
        // can't make them breed.
        return switch (kind()) {
            case CLOUD_GRAZER -> stack.method_7909() == class_1802.field_8861 || stack.method_7909() == SomnaraMod.CLOUDBERRY;
            case HALO_HARE -> stack.method_7909() == class_1802.field_8179 || stack.method_7909() == class_1802.field_8071;
            case GLIMMERMOTH -> stack.method_7909() == class_1802.field_28659;
            case AETHER_WARDEN -> false;
        };
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Both partners must be this class and the same non-warden kind. The default check runs
        // last, so mismatched kinds never reach it.
        return kind() != Kind.AETHER_WARDEN && other instanceof SomnaraCreature creature && creature.kind() == kind() && super.method_6474(other);
    }

    public SomnaraCreature getBreedOffspring(class_3218 world, class_1296 mate) {
        // The mate is ignored, and the child is created from this entity's own type.
        class_1299<?> type = method_5864();
        return (SomnaraCreature) type.method_5883(world);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The extra on-hit effect needs a landed hit, a server world, a warden attacker and a
        // living target. It lasts 30 ticks at amplifier 0.
        if (hit && method_37908() instanceof class_3218 world && kind() == Kind.AETHER_WARDEN && target instanceof class_1309 living) {
            living.method_6092(new class_1293(class_1294.field_5902, 30, 0));
            world.method_14199(class_2398.field_11207, target.method_23317(), target.method_23318() + 0.8D, target.method_23321(), 12, 0.25D, 0.5D, 0.25D, 0.02D);
        }
        return hit;
    }

    @Override
    protected class_3414 method_5994() {
        return OriginalSounds.creature(kind(), "ambient");
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return OriginalSounds.creature(kind(), "hurt");
    }

    @Override
    protected class_3414 method_6002() {
        return OriginalSounds.creature(kind(), "death");
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Steps are quiet at volume 0.16. Hares use pitch 1.35 and all other kinds use 1.0.
        method_5783(OriginalSounds.creature(kind(), "step"), 0.16F, kind() == Kind.HALO_HARE ? 1.35F : 1.0F);
    }

    public static boolean checkSpawnRules(class_1299<SomnaraCreature> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Uses the default animal spawn rule with no per-kind conditions.
        return class_1429.method_20663(type, world, spawnReason, pos, random);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Delegates to getBreedOffspring, which returns the narrower SomnaraCreature type.
        return getBreedOffspring(world, mate);
    }

    /**
     * Which kind an entity is gets decided by SomnaraMod.kindOf from its entity type. Each kind
     * also selects its own sounds through OriginalSounds.creature.
     */
    public enum Kind {
        CLOUD_GRAZER,
        HALO_HARE,
        GLIMMERMOTH,
        AETHER_WARDEN
    }
}
