// Stand-in for Minecraft's NbtHelper (intermediary class_2512): block positions to and from NBT.
package net.minecraft;

public final class class_2512 {
    private class_2512() {}

    /** fromBlockPos: a compound of X, Y and Z. */
    public static class_2487 method_10692(class_2338 pos) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("X", pos.method_10263());
        nbt.method_10569("Y", pos.method_10264());
        nbt.method_10569("Z", pos.method_10260());
        return nbt;
    }

    /** toBlockPos. */
    public static class_2338 method_10691(class_2487 nbt) {
        return new class_2338(nbt.method_10550("X"), nbt.method_10550("Y"), nbt.method_10550("Z"));
    }
}
