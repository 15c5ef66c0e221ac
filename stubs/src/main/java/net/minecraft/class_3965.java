// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): a ray's hit on a block's side, or its miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_243 pos;
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;
    private boolean missed;

    /** createMissed: the ray met nothing before its end. */
    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) {
        class_3965 miss = new class_3965(pos, side, blockPos, false);
        miss.missed = true;
        return miss;
    }

    @Override public class_239.class_240 method_17783() { return missed ? class_239.class_240.field_1333 : class_239.class_240.field_1332; }

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this.pos = pos;
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    public class_243 method_17784() { return pos; }

    public class_2350 method_17780() { return side; }

    public class_2338 method_17777() { return blockPos; }

    public boolean method_17781() { return insideBlock; }
}
