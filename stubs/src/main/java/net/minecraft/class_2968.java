// Stand-in for Minecraft's AutomaticItemPlacementContext (intermediary class_2968): placement by a machine.
package net.minecraft;

public class class_2968 extends class_1750 {
    public class_2968(class_1937 world, class_2338 pos, class_2350 facing, class_1799 stack, class_2350 side) {
        super(world, null, class_1268.field_5808, stack, new class_3965(class_243.method_24953(pos), side, pos, false));
    }
}
