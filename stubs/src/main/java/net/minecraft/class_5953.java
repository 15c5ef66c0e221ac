// Stand-in for Minecraft's HoneycombItem (intermediary class_5953): waxes a copper block it is used on, and is used up.
package net.minecraft;

import java.util.Optional;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

public class class_5953 extends class_1792 {
    /**
     * One pair only; the game maps every unwaxed copper block to its waxed form.
     */
    public static final Supplier<BiMap<class_2248, class_2248>> field_29560 = Suppliers.memoize(() -> ImmutableBiMap.of(class_2246.field_27119, class_2246.field_27133));
    public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = Suppliers.memoize(() -> field_29560.get().inverse());

    public class_5953(class_1792.class_1793 settings) { super(settings); }

    /** getWaxedState. */
    public static Optional<class_2680> method_34720(class_2680 state) {
        return Optional.ofNullable(field_29560.get().get(state.method_26204())).map(block -> block.method_34725(state));
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        return method_34720(world.method_8320(pos)).map(waxed -> {
            world.method_8652(pos, waxed, 11);
            // The game also fires an advancement trigger and the waxing world event here.
            world.method_32888(class_5712.field_28733, class_243.method_24953(pos), class_5712.class_7397.method_43286(context.method_8036(), waxed));
            context.method_8041().method_7934(1);
            return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
        }).orElse(class_1269.field_5811);
    }
}
