// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): the position a block would be placed at.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    /** Whether the clicked block itself gives way (a slab doubled, a replaceable block), so the block goes there. */
    protected boolean canReplaceExisting = true;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        this.canReplaceExisting = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override public class_2338 method_8037() { return canReplaceExisting ? super.method_8037() : placementPos; }

    /** getHorizontalPlayerFacing: the side the player looks towards (north without a player). */
    public class_2350 method_8042() { return method_8036() == null ? class_2350.field_11043 : class_2350.method_10150(method_8036().method_36454()); }

    /** canReplaceExisting: the block goes into the clicked block itself. */
    public boolean method_7717() { return canReplaceExisting; }

    /** canPlace: the chosen position gives way to this placement. */
    public boolean method_7716() { return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this); }
}
