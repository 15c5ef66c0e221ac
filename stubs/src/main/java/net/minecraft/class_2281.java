// Stand-in for Minecraft's ChestBlock (intermediary class_2281): a block whose entity type is given.
package net.minecraft;

import java.util.function.Supplier;

public class class_2281 extends class_2237 {
    protected final Supplier<class_2591<? extends class_2595>> field_31057;

    public class_2281(class_4970.class_2251 settings, Supplier<class_2591<? extends class_2595>> entityTypeSupplier) {
        super(settings);
        this.field_31057 = entityTypeSupplier;
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return field_31057.get().method_11032(pos, state); }
}
