// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): an inventory, abilities and a level.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1656 method_31549() { return abilities; }

    public boolean method_7337() { return abilities.field_7477; }

    public class_1661 method_31548() { return inventory; }

    @Override public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 entity = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(entity);
        return entity;
    }
}
