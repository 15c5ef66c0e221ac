// Stand-in for Minecraft's Items (intermediary class_1802): air, and a block item for each vanilla block that has one.
package net.minecraft;

import java.util.Set;

public final class class_1802 {
    public static final class_1792 field_8162;

    static {
        Set<class_2248> itemless = Set.of(class_2246.field_10202, class_2246.field_27143, class_2246.field_10613);
        class_1792 air = null;
        for (class_2248 block : class_7923.field_41175) {
            if (itemless.contains(block)) continue;
            class_1792 item = class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block),
                    block == class_2246.field_10154 ? new class_1746(block, class_2246.field_10202, new class_1792.class_1793())
                            : new class_1747(block, new class_1792.class_1793()));
            if (block == class_2246.field_10124) air = item;
        }
        field_8162 = air;
    }

    private class_1802() {}
}
