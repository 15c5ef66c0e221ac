// Stand-in for Minecraft's VerticallyAttachableBlockItem (intermediary class_1827): places its standing block, or its
// wall block when used on the side of a block.
package net.minecraft;

public class class_1827 extends class_1747 {
    private final class_2248 wallBlock;
    private final class_2350 verticalAttachmentDirection;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 settings, class_2350 verticalAttachmentDirection) {
        super(standingBlock, settings);
        this.wallBlock = wallBlock;
        this.verticalAttachmentDirection = verticalAttachmentDirection;
        class_1792.field_8003.put(wallBlock, this);
    }

    @Override public class_1269 method_7712(class_1750 context) {
        // A side click here tries only the wall block and fails when that gives null; the game
        // falls back to the standing block.
        if (context.method_8038().method_10166().method_10179() && context.method_7716()) {
            class_2680 wall = wallBlock.method_9605(context);
            if (wall == null) return class_1269.field_5814;
            context.method_8045().method_8652(context.method_8037(), wall, 11);
            class_1657 player = context.method_8036();
            if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
            return class_1269.field_5812;
        }
        return super.method_7712(context);
    }
}
