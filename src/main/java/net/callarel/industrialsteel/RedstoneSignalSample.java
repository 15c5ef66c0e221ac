/*
 * Holds one block's redstone readings, with each of the six faces' inputs packed into four bits of
 * an int, using 24 bits in all.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_3532;

/** Redstone readings at one block; the six face inputs are packed four bits each. */
record RedstoneSignalSample<S>(S state, int weakInputs, int directInputs, int best, int emitted, int directEmitted, int analog) {
    /**
     * Clears the face's nibble before OR-ing in the clamped strength, so packing overwrites:
     * packing 3 at face 1 into 0x0F0 gives 0x030.
     */
    static int packInput(int packed, int face, int strength) {
        checkFace(face);
        int shift = face * 4;
        return (packed & ~(0xF << shift)) | (class_3532.method_15340(strength, 0, 15) << shift);
    }

    static int input(int packed, int face) {
        checkFace(face);
        return (packed >>> (face * 4)) & 0xF;
    }

    private static void checkFace(int face) {
        if (face < 0 || face >= 6) {
            throw new IllegalArgumentException("A redstone input face must be between 0 and 5");
        }
    }
}
