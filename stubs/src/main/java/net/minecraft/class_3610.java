// Stand-in for Minecraft's FluidState (intermediary class_3610): a fluid and its property values.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values, Function<Map<class_2769<?>, Comparable<?>>, class_3610> interner) {
        super(fluid, values, interner);
    }

    /** getFluid. */
    public class_3611 method_15772() { return field_24739; }

    /** isStill. */
    public boolean method_15771() { return field_24739.method_15793(this); }

    /** getLevel. */
    public int method_15761() { return field_24739.method_15779(this); }

    /** isEmpty. */
    public boolean method_15769() { return field_24739.method_15794(); }

    /** isOf. */
    public boolean method_15767(class_6862<class_3611> tag) { return tag.contains(class_7923.field_41173.method_10221(field_24739)); }

    /** isOf: the state's fluid is the given one. */
    public boolean method_39360(class_3611 fluid) { return field_24739 == fluid; }

    /** getBlockState. */
    public class_2680 method_15759() { return field_24739.method_15790(this); }
}
