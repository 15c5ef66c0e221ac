// Stand-in for Minecraft's BlockEntity (intermediary class_2586): a type, a position, the state it was made for and
// its level.
package net.minecraft;

public class class_2586 implements net.fabricmc.fabric.api.blockview.v2.RenderDataBlockEntity {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    public void method_31664(class_2680 state) { this.cachedState = state; }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public void method_5431() {}

    /** readNbt: the block entity's own data back from a compound. */
    public void method_11014(class_2487 nbt) {}

    /** writeNbt: the block entity's own data into a compound. */
    protected void method_11007(class_2487 nbt) {}

    /** createNbt: a new compound holding what writeNbt writes. */
    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    /** toUpdatePacket: no update packet unless the block entity sends one. */
    public class_2596<class_2602> method_38235() { return null; }

    /** toInitialChunkDataNbt: nothing unless the block entity sends data. */
    public class_2487 method_16887() { return new class_2487(); }
}
