// Stand-in for Minecraft's CropBlock (intermediary class_2302): ages 0 to 7; bone meal adds 2 to 5 ages; a mature crop
// drops its product and 0 to 3 extra seeds, a young one its seed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2758 field_10835 = class_2741.field_12550;

    private final Supplier<class_1935> product;

    public class_2302(class_4970.class_2251 settings) { this(settings, null); }

    /** A crop whose mature harvest is another item than its seed (wheat). */
    public class_2302(class_4970.class_2251 settings, Supplier<class_1935> product) {
        super(settings);
        this.product = product;
        method_9590(method_9564().method_11657(method_9824(), 0));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(method_9824()); }

    public class_2758 method_9824() { return field_10835; }

    public int method_9827() { return 7; }

    protected int method_9829(class_2680 state) { return state.method_11654(method_9824()); }

    public class_2680 method_9828(int age) { return method_9564().method_11657(method_9824(), age); }

    public final boolean method_9825(class_2680 state) { return method_9829(state) >= method_9827(); }

    public void method_9826(class_1937 world, class_2338 pos, class_2680 state) {
        int age = Math.min(method_9829(state) + 2 + world.method_8409().method_43048(4), method_9827());
        world.method_8652(pos, method_9828(age), 2);
    }

    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return !method_9825(state); }

    @Override public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }

    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) { method_9826(world, pos, state); }

    /**
     * Minecraft takes a crop's drops from its loot table, where a fortune tool raises the bonus
     * seeds; here they are fixed in code and the tool is ignored.
     */
    @Override public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        List<class_1799> drops = new ArrayList<>();
        if (!method_9825(state)) {
            drops.add(new class_1799(method_8389()));
            return drops;
        }
        class_1935 harvest = product == null ? method_8389() : product.get();
        int extra = 0;
        class_5819 random = params.method_51863().method_8409();
        for (int i = 0; i < 3; i++) if (random.method_43057() < 0.5714286F) extra++;
        if (product == null) {
            drops.add(new class_1799(harvest, 1 + extra));
        } else {
            drops.add(new class_1799(harvest));
            // For wheat, Minecraft's table gives one seed plus the 0 to 3 rolled here; this stub
            // gives only the rolled seeds, so a mature crop can drop none.
            if (extra > 0) drops.add(new class_1799(method_8389(), extra));
        }
        return drops;
    }
}
