/*
 * Mooshroom subclass that routes every sound through a remapping override, milks into a
 * variant-specific bucket and, when sheared, drops the variant's own mushroom. Both milking and
 * shearing look up a MushroomContent for this entity's type through
 * IndustrialSteelMod.contentForMooshroom, and a null result hands control back to the superclass
 * behaviour unchanged. The sound getters return CreatureFoleySounds values, and everything played
 * through method_5783 passes the remapping, so the listed vanilla sounds never reach the
 * superclass.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1438;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

public final class VariantMooshroom extends class_1438 {
    public VariantMooshroom(class_1299<? extends class_1438> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected class_3414 method_5994() {
        return CreatureFoleySounds.MOOSHROOM_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return CreatureFoleySounds.MOOSHROOM_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return CreatureFoleySounds.MOOSHROOM_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Volume 0.15 keeps footsteps quiet; the call still goes through the method_5783 override
        // below, which leaves this custom sound untouched.
        this.method_5783(CreatureFoleySounds.MOOSHROOM_STEP, 0.15f, 1.0f);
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

    // Replaces the vanilla mooshroom sounds with this mod's own ones.
    @Override
    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Three different vanilla sound constants collapse into the one milk sound, so any
        // superclass path that plays one of them comes out as MOOSHROOM_MILK.
        if (sound == class_3417.field_18268 || sound == class_3417.field_18269 || sound == class_3417.field_14691) {
            sound = CreatureFoleySounds.MOOSHROOM_MILK;
        } else if (sound == class_3417.field_18267) {
            sound = CreatureFoleySounds.MOOSHROOM_EAT;
        } else if (sound == class_3417.field_18266) {
            sound = CreatureFoleySounds.MOOSHROOM_CONVERT;
        }
        // Any sound not matched above, including the CreatureFoleySounds ones, is passed on with
        // its original volume and pitch.
        super.method_5783(sound, volume, pitch);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        MushroomContent content = IndustrialSteelMod.contentForMooshroom(this.method_5864());
        // Only an adult (method_6109 false) of a registered variant whose held item is
        // class_1802.field_8550 is handled here; every other combination falls through to super at
        // the end.
        if (content != null && held.method_7909() == class_1802.field_8550 && !this.method_6109()) {
            // The stack exchange and sound run only when method_8608 is false, but both sides
            // return field_5812, so neither side goes on to the superclass handling.
            if (!this.method_37908().method_8608()) {
                // class_5328.method_30012 swaps the held stack for one stack of
                // content.outputBucket, and the result is written back into the same hand.
                player.method_6122(hand, class_5328.method_30012(held, player, new class_1799(content.outputBucket)));
                this.method_5783(CreatureFoleySounds.MOOSHROOM_MILK, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    @Override
    public void method_6636(class_3419 soundSource) {
        // Shearing effects are produced only through a class_3218 level; on any other level
        // nothing happens, not even the superclass call.
        if (!(this.method_37908() instanceof class_3218)) {
            return;
        }
        class_3218 level = (class_3218) this.method_37908();
        MushroomContent content = IndustrialSteelMod.contentForMooshroom(this.method_5864());
        if (content == null) {
            super.method_6636(soundSource);
            return;
        }
        level.method_43129(null, this, CreatureFoleySounds.MOOSHROOM_SHEAR, soundSource, 1.0f, 1.0f);
        // The particle and drops depend on method_29243 returning a new entity; if conversion to
        // class_1299.field_6085 yields null, only the shear sound has played.
        if (this.method_29243(class_1299.field_6085, false) != null) {
            level.method_14199(class_2398.field_11236, this.method_23317(), this.method_23323(0.5), this.method_23321(), 1,
                    0.0, 0.0, 0.0, 0.0);
            // Five separate item entities, each holding one content.mushroom, are spawned at
            // method_23323(1.0), higher than the 0.5 used for the particle.
            for (int i = 0; i < 5; ++i) {
                level.method_8649(new class_1542(level, this.method_23317(), this.method_23323(1.0), this.method_23321(),
                        new class_1799(content.mushroom)));
            }
        }
    }
}
