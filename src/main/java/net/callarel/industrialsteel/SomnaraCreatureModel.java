/*
 * Builds one entity model that holds all four creature shapes as sibling subtrees under a single
 * root, and each frame shows only the subtree matching the entity's kind. createBodyLayer lays the
 * boxes out on a 64 by 64 texture grid. The constructor then looks the four subtrees up by those
 * same names, so a renamed part must change in both places. Each frame the setup method resets
 * every part and copies the entity's animation inputs into a fresh render state. animate then
 * toggles visibility and drives the legs, wings, arms and heads of the visible kind.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public final class SomnaraCreatureModel extends class_5597<SomnaraCreature> {
    /**
     * Layer key in the ideas namespace with path somnara_creatures and layer name main; the
     * renderer bakes its model from this key.
     */
    public static final class_5601 LAYER = new class_5601(new class_2960("ideas", "somnara_creatures"), "main");

    /**
     * Shared root holding all four subtrees; it is returned as the model's single part, so drawing
     * walks every subtree and relies on the visibility flags to hide the unused ones.
     */
    private final class_630 root;
    private final class_630 grazer;
    private final class_630 hare;
    private final class_630 moth;
    private final class_630 warden;

    public SomnaraCreatureModel(class_630 root) {
        this.root = root;
        // Each name must match a child added directly under root in createBodyLayer.
        this.grazer = root.method_32086("cloud_grazer");
        this.hare = root.method_32086("halo_hare");
        this.moth = root.method_32086("glimmermoth");
        this.warden = root.method_32086("aether_warden");
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();
        addCloudGrazer(root);
        addHaloHare(root);
        addGlimmermoth(root);
        addAetherWarden(root);
        // All four creatures share one 64x64 UV layout and reuse the same texture regions (every
        // body starts at 0,0). This works because the renderer gives each kind its own texture
        // file.
        return class_5607.method_32110(mesh, 64, 64);
    }

    private static void addCloudGrazer(class_5610 root) {
        // Empty grouping part at the origin with no rotation; every piece of the grazer hangs off
        // it, so one visibility flag shows or hides the whole creature.
        class_5610 model = root.method_32117("cloud_grazer", class_5606.method_32108(), class_5603.field_27701);
        model.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-6.5F, -7.5F, -8.5F, 13.0F, 10.0F, 17.0F), class_5603.method_32090(0.0F, 18.0F, 0.0F));
        class_5610 head = model.method_32117("head", class_5606.method_32108().method_32101(0, 28)
                .method_32097(-4.0F, -5.0F, -6.0F, 8.0F, 8.0F, 7.0F), class_5603.method_32090(0.0F, 15.0F, -7.0F));
        // Horns are children of the head, so they turn with it when look rotates the head; their
        // opposite 0.45 rolls tilt them in mirror image.
        head.method_32117("left_horn", class_5606.method_32108().method_32101(32, 28)
                .method_32097(-1.0F, -5.0F, -1.0F, 2.0F, 6.0F, 2.0F), class_5603.method_32091(3.5F, -3.0F, -1.0F, 0.0F, 0.0F, -0.45F));
        head.method_32117("right_horn", class_5606.method_32108().method_32101(42, 28)
                .method_32097(-1.0F, -5.0F, -1.0F, 2.0F, 6.0F, 2.0F), class_5603.method_32091(-3.5F, -3.0F, -1.0F, 0.0F, 0.0F, 0.45F));
        // animateLegs later finds the legs by these four exact names, so any leg added here must
        // use them.
        addLeg(model, "front_left", 0, 44, 3.8F, -5.0F, 7.0F);
        addLeg(model, "front_right", 12, 44, -3.8F, -5.0F, 7.0F);
        addLeg(model, "back_left", 24, 44, 3.8F, 5.0F, 7.0F);
        addLeg(model, "back_right", 36, 44, -3.8F, 5.0F, 7.0F);
    }

    private static void addHaloHare(class_5610 root) {
        class_5610 model = root.method_32117("halo_hare", class_5606.method_32108(), class_5603.field_27701);
        // The body is pitched by -0.18 rad so the hare's back slopes.
        model.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-3.5F, -5.0F, -5.0F, 7.0F, 7.0F, 10.0F), class_5603.method_32091(0.0F, 21.0F, 1.0F, -0.18F, 0.0F, 0.0F));
        class_5610 head = model.method_32117("head", class_5606.method_32108().method_32101(34, 0)
                .method_32097(-3.0F, -4.0F, -4.5F, 6.0F, 6.0F, 6.0F), class_5603.method_32090(0.0F, 18.0F, -4.0F));
        head.method_32117("left_ear", class_5606.method_32108().method_32101(0, 18)
                .method_32097(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F), class_5603.method_32091(1.8F, -3.0F, 0.0F, -0.12F, 0.0F, 0.12F));
        head.method_32117("right_ear", class_5606.method_32108().method_32101(8, 18)
                .method_32097(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F), class_5603.method_32091(-1.8F, -3.0F, 0.0F, -0.12F, 0.0F, -0.12F));
        // Four thin bars form a square ring 8 wide: two run along x at z -4 and 3, and two run
        // along z at x -4 and 3, on a second UV row. Pivoting 11 above the head keeps the ring
        // floating and turning with it.
        head.method_32117("halo", class_5606.method_32108().method_32101(18, 18)
                .method_32097(-4.0F, -0.5F, -4.0F, 8.0F, 1.0F, 1.0F)
                .method_32097(-4.0F, -0.5F, 3.0F, 8.0F, 1.0F, 1.0F)
                .method_32101(18, 22)
                .method_32097(-4.0F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F)
                .method_32097(3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F), class_5603.method_32090(0.0F, -11.0F, 0.0F));
        // Shorter 3-unit legs set closer together than the grazer's.
        addLeg(model, "front_left", 0, 32, 2.2F, -2.5F, 3.0F);
        addLeg(model, "front_right", 12, 32, -2.2F, -2.5F, 3.0F);
        addLeg(model, "back_left", 24, 32, 2.2F, 3.0F, 3.0F);
        addLeg(model, "back_right", 36, 32, -2.2F, 3.0F, 3.0F);
    }

    private static void addGlimmermoth(class_5610 root) {
        class_5610 model = root.method_32117("glimmermoth", class_5606.method_32108(), class_5603.field_27701);
        model.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 8.0F), class_5603.method_32090(0.0F, 16.0F, 0.0F));
        // Wings extend outward from pivots just beside the body, left toward positive x and right
        // toward negative x, so roll swings them at the body edge. The baked rolls of -0.12 and
        // 0.12 are replaced each frame when animate sets roll.
        model.method_32117("left_wing", class_5606.method_32108().method_32101(0, 14)
                .method_32097(0.0F, -0.5F, -5.0F, 10.0F, 1.0F, 10.0F), class_5603.method_32091(1.0F, 15.0F, 0.0F, 0.0F, 0.0F, -0.12F));
        model.method_32117("right_wing", class_5606.method_32108().method_32101(0, 28)
                .method_32097(-10.0F, -0.5F, -5.0F, 10.0F, 1.0F, 10.0F), class_5603.method_32091(-1.0F, 15.0F, 0.0F, 0.0F, 0.0F, 0.12F));
        // Two antenna boxes share one part, at x -3 and 2, and rise 5 units above a pivot at the
        // front face of the body.
        model.method_32117("antennae", class_5606.method_32108().method_32101(44, 0)
                .method_32097(-3.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F)
                .method_32097(2.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F), class_5603.method_32090(0.0F, 14.0F, -4.0F));
    }

    private static void addAetherWarden(class_5610 root) {
        class_5610 model = root.method_32117("aether_warden", class_5606.method_32108(), class_5603.field_27701);
        model.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-5.0F, -9.0F, -3.0F, 10.0F, 15.0F, 6.0F), class_5603.method_32090(0.0F, 17.0F, 0.0F));
        // The head pivot at y 8 sits on the body's top edge (17 - 9), so look turns the head about
        // its base.
        model.method_32117("head", class_5606.method_32108().method_32101(32, 0)
                .method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), class_5603.method_32090(0.0F, 8.0F, 0.0F));
        // Arms pivot at x 6.5 and -6.5, just outside the body's edges at 5 and -5; the idle sway
        // pitches them about these shoulder points.
        model.method_32117("left_arm", class_5606.method_32108().method_32101(32, 18)
                .method_32097(-1.5F, -2.0F, -2.0F, 3.0F, 14.0F, 4.0F), class_5603.method_32090(6.5F, 10.0F, 0.0F));
        model.method_32117("right_arm", class_5606.method_32108().method_32101(48, 18)
                .method_32097(-1.5F, -2.0F, -2.0F, 3.0F, 14.0F, 4.0F), class_5603.method_32090(-6.5F, 10.0F, 0.0F));
        model.method_32117("lower_wisp", class_5606.method_32108().method_32101(0, 24)
                .method_32097(-3.0F, 0.0F, -2.0F, 6.0F, 8.0F, 4.0F), class_5603.method_32090(0.0F, 21.0F, 0.0F));
    }

    /**
     * Adds a 3x3 leg whose box starts at its pivot and runs depth units downward, so pitching it
     * swings the leg from the hip. All legs share pivot height 18 and differ only in x, z, length
     * and UV.
     */
    private static void addLeg(class_5610 parent, String name, int u, int v, float x, float z, float depth) {
        parent.method_32117(name, class_5606.method_32108().method_32101(u, v)
                .method_32097(-1.5F, 0.0F, -1.5F, 3.0F, depth, 3.0F), class_5603.method_32090(x, 18.0F, z));
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    @Override
    public void method_2819(SomnaraCreature entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // Restores every part in the tree to its baked pose, so rotations from earlier frames or
        // from another kind don't linger; the angles below are applied on top of that pose.
        root.method_32088().forEach(class_630::method_41923);
        // A new state is built on each call. Its default kind is overwritten right away, so only
        // the entity's kind matters.
        SomnaraCreatureRenderState state = new SomnaraCreatureRenderState();
        state.kind = entity.kind();
        state.walkAnimationPos = limbSwing;
        state.walkAnimationSpeed = limbSwingAmount;
        state.ageInTicks = ageInTicks;
        state.yRot = netHeadYaw;
        state.xRot = headPitch;
        animate(state);
    }

    private void animate(SomnaraCreatureRenderState state) {
        // The subtree matching the kind is shown and the others are hidden. The same flags gate
        // the posing below, so hidden creatures are never posed.
        grazer.field_3665 = state.kind == SomnaraCreature.Kind.CLOUD_GRAZER;
        hare.field_3665 = state.kind == SomnaraCreature.Kind.HALO_HARE;
        moth.field_3665 = state.kind == SomnaraCreature.Kind.GLIMMERMOTH;
        warden.field_3665 = state.kind == SomnaraCreature.Kind.AETHER_WARDEN;

        float pos = state.walkAnimationPos;
        float speed = state.walkAnimationSpeed;

        if (grazer.field_3665) {
            // The last argument scales the swing: the larger grazer moves its legs less (0.7) than
            // the hare (1.15).
            animateLegs(grazer, pos, speed, 0.7F);
            look(grazer.method_32086("head"), state);
        }
        if (hare.field_3665) {
            animateLegs(hare, pos, speed, 1.15F);
            look(hare.method_32086("head"), state);
        }
        if (moth.field_3665) {
            // The flap follows a sine of age at 0.75 rad per tick, so one beat takes about 8.4
            // ticks. With amplitude 0.55 the left wing's roll ranges from -0.73 to 0.37, mirrored
            // on the right.
            float flap = class_3532.method_15374(state.ageInTicks * 0.75F) * 0.55F;
            moth.method_32086("left_wing").field_3674 = -0.18F - flap;
            moth.method_32086("right_wing").field_3674 = 0.18F + flap;
        }
        if (warden.field_3665) {
            look(warden.method_32086("head"), state);
            // Slow idle sway: 0.08 rad per tick gives a period near 78.5 ticks, and the two arms
            // pitch in opposite directions by up to 0.12 rad.
            float sway = class_3532.method_15374(state.ageInTicks * 0.08F) * 0.12F;
            warden.method_32086("left_arm").field_3654 = sway;
            warden.method_32086("right_arm").field_3654 = -sway;
        }
    }

    /**
     * Front-left pairs with back-right, and front-right with back-left; the second pair is offset
     * by π, which gives a diagonal gait. The amplitude is 1.4 * speed * size. For example, pos 0,
     * speed 1 and size 0.7 give 0.98 rad for the first pair and -0.98 for the second; at speed 0
     * every leg stays at pitch 0.
     */
    private static void animateLegs(class_630 model, float pos, float speed, float size) {
        model.method_32086("front_left").field_3654 = class_3532.method_15362(pos * 0.6662F) * 1.4F * speed * size;
        model.method_32086("back_right").field_3654 = class_3532.method_15362(pos * 0.6662F) * 1.4F * speed * size;
        model.method_32086("front_right").field_3654 = class_3532.method_15362(pos * 0.6662F + (float) Math.PI) * 1.4F * speed * size;
        model.method_32086("back_left").field_3654 = class_3532.method_15362(pos * 0.6662F + (float) Math.PI) * 1.4F * speed * size;
    }

    /**
     * Converts the head angles from degrees to radians; for example, a yaw of 90 becomes about
     * 1.571 rad about the vertical axis, and pitch is converted the same way.
     */
    private static void look(class_630 head, SomnaraCreatureRenderState state) {
        head.field_3675 = state.yRot * ((float) Math.PI / 180F);
        head.field_3654 = state.xRot * ((float) Math.PI / 180F);
    }
}
