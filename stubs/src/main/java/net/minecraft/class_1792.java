// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Block -> its block item, filled as block items are made. */
    public static final Map<class_2248, class_1792> field_8003 = new IdentityHashMap<>();

    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public static int method_7880(class_1792 item) { return item == null ? 0 : class_7923.field_41178.method_10206(item); }

    public static class_1792 method_7875(int rawId) { return class_7923.field_41178.method_10200(rawId); }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public int method_7882() { return maxCount; }

    @Override public class_1792 method_8389() { return this; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
