// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte buffer with var-ints.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int readIndex;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int method_10816() {
        byte[] bytes = out.toByteArray();
        int value = 0, shift = 0, b;
        do {
            b = bytes[readIndex++];
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
