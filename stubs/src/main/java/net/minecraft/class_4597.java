// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): keeps what was drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<Object> drawn = new ArrayList<>();

    /** getBuffer: a consumer that adds what is drawn in the layer to {@link #drawn}. */
    public class_4588 getBuffer(class_1921 layer) { return new class_4588(layer, drawn); }
}
