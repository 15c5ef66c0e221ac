/*
 * Supplies a class_1761.class_7913 preset with field_41049, index 0 and field_41055.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1761;

public final class IdeasCreativeTabBuilder extends class_1761.class_7913 {
    public IdeasCreativeTabBuilder() { super(class_1761.class_7915.field_41049, 0); method_47318(class_1761.class_7916.field_41055); }
}
