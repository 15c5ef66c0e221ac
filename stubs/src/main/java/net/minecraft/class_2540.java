// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte buffer with var-ints.
package net.minecraft;

import java.io.ByteArrayOutputStream;

/**
 * A byte buffer that appends writes and reads from its own cursor; unlike the game's buffer, a
 * block position is three var-ints rather than one packed long, reads check no length limits, and
 * item tags wait in a side queue, returned in write order and only by this same object.
 */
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

    private int readByteValue() { return out.toByteArray()[readIndex++] & 0xFF; }

    public class_2540 writeFloat(float value) {
        int bits = Float.floatToIntBits(value);
        for (int shift = 24; shift >= 0; shift -= 8) out.write((bits >>> shift) & 0xFF);
        return this;
    }

    public float readFloat() {
        int bits = 0;
        for (int i = 0; i < 4; i++) bits = (bits << 8) | readByteValue();
        return Float.intBitsToFloat(bits);
    }

    /** writeString: UTF-8 bytes after their var-int length. */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        method_10804(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    /** readString. */
    public String method_19772() {
        int length = method_10816();
        String value = new String(out.toByteArray(), readIndex, length, java.nio.charset.StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }

    /** writeEnumConstant: its ordinal. */
    public class_2540 method_10817(Enum<?> value) { return method_10804(value.ordinal()); }

    /** readEnumConstant. */
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[method_10816()]; }

    /** writeBlockPos: x, y, z. */
    public class_2540 method_10807(class_2338 pos) {
        method_10804(pos.method_10263());
        method_10804(pos.method_10264());
        return method_10804(pos.method_10260());
    }

    /** readBlockPos. */
    public class_2338 method_10811() { return new class_2338(method_10816(), method_10816(), method_10816()); }

    /** NBT compounds written to this buffer; the stand-in has no binary NBT, so they travel beside the bytes. */
    private final java.util.ArrayDeque<class_2487> compounds = new java.util.ArrayDeque<>();

    /** writeItemStack: present flag, raw item id, count and its NBT (with damage) if any. */
    public class_2540 method_10793(class_1799 stack) {
        if (stack.method_7960()) {
            out.write(0);
            return this;
        }
        out.write(1);
        method_10804(class_1792.method_7880(stack.method_7909()));
        out.write(stack.method_7947());
        class_2487 full = stack.method_7953(new class_2487());
        boolean hasTag = full.method_10573("tag", 10);
        out.write(hasTag ? 1 : 0);
        if (hasTag) compounds.add(full.method_10562("tag").method_10553());
        return this;
    }

    /** readItemStack. */
    public class_1799 method_10819() {
        if (readByteValue() == 0) return class_1799.field_8037;
        class_1792 item = class_1792.method_7875(method_10816());
        int count = readByteValue();
        class_2487 full = new class_2487();
        full.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        full.method_10567("Count", (byte) count);
        if (readByteValue() == 1) full.method_10566("tag", compounds.poll());
        return class_1799.method_7915(full);
    }
}
