// Stand-in for Minecraft's FurnaceBlock (intermediary class_3865): holds a furnace block entity, ticked on the server.
package net.minecraft;

public class class_3865 extends class_2248 implements class_2343 {
    public class_3865(class_4970.class_2251 settings) { super(settings); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_3866(pos, state); }

    @Override public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() || type != class_2591.field_11903 ? null
                : (w, pos, s, blockEntity) -> class_2609.method_31651(w, pos, s, (class_2609) blockEntity);
    }
}
