// Stand-in for Minecraft's CowEntity (intermediary class_1430): an animal whose child is a cow of its own type.
package net.minecraft;

/**
 * Unlike the vanilla cow, this stub has no interactMob override, so using a bucket on it gives no
 * milk.
 */
public class class_1430 extends class_1429 {
    public class_1430(class_1299<? extends class_1430> type, class_1937 world) { super(type, world); }

    /** createCowAttributes. */
    public static class_5132.class_5133 method_26883() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.2F);
    }

    @Override protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1374(this, 2.0));
        field_6201.method_6277(2, new class_1341(this, 1.0));
        field_6201.method_6277(3, new class_1391(this, 1.25, class_1856.method_8091(class_1802.field_8861), false));
        field_6201.method_6277(4, new class_1353(this, 1.25));
        field_6201.method_6277(5, new class_1379(this, 1.0));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 6.0F));
        field_6201.method_6277(7, new class_1376(this));
    }

    @Override public class_1430 method_5613(class_3218 world, class_1296 entity) {
        return (class_1430) method_5864().method_5883(world);
    }
}
