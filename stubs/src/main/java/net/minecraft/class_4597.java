// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): keeps what was drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<Object> drawn = new ArrayList<>();
}
