// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): a block's settings, and the state base class
// whose methods ask the block.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 implements class_7695 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getRequiredFeatures: every block here is a vanilla-enabled one. */
    @Override public class_7699 method_45322() { return class_7701.field_40183; }

    /** randomTick: by default the same work as a scheduled tick. */
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        method_9588(state, world, pos, random);
    }

    /** getOutlineShape: a full cube unless the block says otherwise. */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline for collidable blocks, nothing otherwise. */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** getDroppedStacks: the block's own item, unless it drops nothing (no loot tables here). */
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        class_1792 item = ((class_2248) this).method_8389();
        if (settings.dropsNothing || item == null || item == class_1802.field_8162) return List.of();
        return List.of(new class_1799(item));
    }

    /** onSyncedBlockEvent: whether the block handled the event. */
    public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }

    /** getStateForNeighborUpdate. */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** getRenderType: drawn as its block model unless the block says otherwise. */
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    /** getFluidState: no fluid unless the block holds one. */
    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    /** rotate. */
    public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    /** mirror. */
    public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    /** canReplace: replaceable blocks give way to any other item. */
    public boolean method_9616(class_2680 state, class_1750 context) {
        return settings.replaceable && (context.method_8041().method_7960()
                || !context.method_8041().method_31574(((class_2248) this).method_8389()));
    }

    /** onBlockAdded. */
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    /** onStateReplaced. */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}

    /** onEntityCollision: an entity is inside the block's space. */
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}

    /** hasSidedTransparency. */
    public boolean method_9526(class_2680 state) { return false; }

    /** neighborUpdate: a neighbouring block changed. */
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

    /** randomDisplayTick (client only). */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

    /** canPlaceAt. */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    /** emitsRedstonePower. */
    public boolean method_9506(class_2680 state) { return false; }

    /** getWeakRedstonePower, towards the given direction's opposite side. */
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    /** getStrongRedstonePower. */
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    /** hasComparatorOutput. */
    public boolean method_9498(class_2680 state) { return false; }

    /** getComparatorOutput. */
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) { return 0; }

    /** Stand-in for AbstractBlock.Settings (intermediary class_2251): plain values, all copied by method_9630. */
    public static class class_2251 {
        public class_2960 lootTableId;
        public class_3620 mapColor = class_3620.field_16008;
        public boolean collidable = true;
        public boolean opaque = true;
        public boolean replaceable;
        public boolean randomTicks;
        public boolean requiresTool;
        public boolean dropsNothing;
        public float hardness;
        public float resistance;
        public class_2498 soundGroup = class_2498.field_11544;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public class_3619 pistonBehavior = class_3619.field_15974;
        /** Whether a state is a solid block; null: when its collision shape is a full cube. */
        public class_4973 solidBlock;

        protected class_2251() {}

        protected class_2251(class_2251 other) {
            this.lootTableId = other.lootTableId;
            this.mapColor = other.mapColor;
            this.collidable = other.collidable;
            this.opaque = other.opaque;
            this.replaceable = other.replaceable;
            this.randomTicks = other.randomTicks;
            this.requiresTool = other.requiresTool;
            this.dropsNothing = other.dropsNothing;
            this.hardness = other.hardness;
            this.resistance = other.resistance;
            this.soundGroup = other.soundGroup;
            this.luminance = other.luminance;
            this.pistonBehavior = other.pistonBehavior;
            this.solidBlock = other.solidBlock;
        }

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) { return new class_2251(block.settings); }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        /** noCollision: no collision box, and not opaque. */
        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        /** nonOpaque. */
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** sounds. */
        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** luminance. */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** strength(hardness, resistance). */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** strength(value): hardness and resistance alike. */
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        /** breakInstantly. */
        public class_2251 method_9618() { return method_9632(0.0F); }

        /** ticksRandomly. */
        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        /** requiresTool. */
        public class_2251 method_29292() {
            this.requiresTool = true;
            return this;
        }

        /** dropsNothing. */
        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        /** notSolid: the stand-in keeps no legacy solidity (nothing reads it), so this changes nothing. */
        public class_2251 method_51370() { return this; }

        /** replaceable. */
        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }

        /** solidBlock. */
        public class_2251 method_26236(class_4973 predicate) {
            this.solidBlock = predicate;
            return this;
        }

        /** pistonBehavior. */
        public class_2251 method_50012(class_3619 behavior) {
            this.pistonBehavior = behavior;
            return this;
        }
    }

    /** Stand-in for AbstractBlock.ContextPredicate (intermediary class_4973). */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    /** Stand-in for AbstractBlock.AbstractBlockState (intermediary class_4971). */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Function<Map<class_2769<?>, Comparable<?>>, class_2680> interner) {
            super(block, values, interner);
        }

        public class_2248 method_26204() { return field_24739; }

        public boolean method_27852(class_2248 block) { return field_24739 == block; }

        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(field_24739)); }


        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        public boolean method_26215() { return field_24739 instanceof class_2189; }

        /** hasBlockEntity. */
        public boolean method_31709() { return field_24739 instanceof class_2343; }

        /** getCollisionShape. */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.method_9549((class_2680) this, world, pos, class_3726.method_16194());
        }

        /** isSideSolidFullSquare: the collision shape covers the whole face on that side. */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return class_2248.coversFace(world, pos, direction, 0.0, 1.0);
        }

        /** isFullCube: the collision shape fills the whole block. */
        public boolean method_26234(class_1922 world, class_2338 pos) { return class_2248.method_9614(method_26220(world, pos)); }

        /** getFluidState. */
        public class_3610 method_26227() { return field_24739.method_9545((class_2680) this); }

        /** canReplace. */
        public boolean method_26166(class_1750 context) { return field_24739.method_9616((class_2680) this, context); }

        /** isReplaceable (a setting of the block). */
        public boolean method_45474() { return field_24739.settings.replaceable; }

        /** getStateForNeighborUpdate. */
        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559((class_2680) this, direction, neighborState, world, pos, neighborPos);
        }

        /** hasRandomTicks. */
        public boolean method_26229() { return field_24739.method_9542((class_2680) this); }

        /** rotate. */
        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598((class_2680) this, rotation); }

        /** mirror. */
        public class_2680 method_26185(class_2415 mirror) { return field_24739.method_9569((class_2680) this, mirror); }

        /** getSoundGroup. */
        public class_2498 method_26231() { return field_24739.settings.soundGroup; }

        /** getLuminance. */
        public int method_26213() { return field_24739.settings.luminance.applyAsInt((class_2680) this); }

        /** getOutlineShape, for no entity in particular. */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return field_24739.method_9530((class_2680) this, world, pos, class_3726.method_16194());
        }

        /** canPlaceAt. */
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558((class_2680) this, world, pos); }

        /** isSolidBlock: a full-cube collision shape. */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            if (field_24739.settings.solidBlock != null) return field_24739.settings.solidBlock.test((class_2680) this, world, pos);
            return class_259.sameSpace(method_26220(world, pos), class_259.method_1077());
        }

        /** emitsRedstonePower. */
        public boolean method_26219() { return field_24739.method_9506((class_2680) this); }

        /** getWeakRedstonePower. */
        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.method_9524((class_2680) this, world, pos, direction);
        }

        /** getStrongRedstonePower. */
        public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.method_9603((class_2680) this, world, pos, direction);
        }

        /** hasComparatorOutput. */
        public boolean method_26221() { return field_24739.method_9498((class_2680) this); }

        /** getComparatorOutput. */
        public int method_26176(class_1937 world, class_2338 pos) { return field_24739.method_9572((class_2680) this, world, pos); }
    }
}
