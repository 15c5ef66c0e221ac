// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): a block's settings, and the state base class
// whose methods ask the block.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Stand-in for AbstractBlock.Settings (intermediary class_2251): plain values copied by method_9630. */
    public static class class_2251 {
        public class_2960 lootTableId;
        public class_3620 mapColor = class_3620.field_16008;

        protected class_2251() {}

        protected class_2251(class_2251 other) {
            this.lootTableId = other.lootTableId;
            this.mapColor = other.mapColor;
        }

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) { return new class_2251(block.settings); }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }
    }

    /** Stand-in for AbstractBlock.AbstractBlockState (intermediary class_4971). */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Function<Map<class_2769<?>, Comparable<?>>, class_2680> interner) {
            super(block, values, interner);
        }

        public class_2248 method_26204() { return field_24739; }

        public boolean method_27852(class_2248 block) { return field_24739 == block; }

        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        public boolean method_26215() { return field_24739 instanceof class_2189; }
    }
}
