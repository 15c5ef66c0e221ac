// Stand-in for Minecraft's BakedQuad (intermediary class_777): four vertices (8 ints each, the colour at index 3), a
// tint index, a face and a sprite.
package net.minecraft;

public class class_777 {
    protected final int[] field_4175;
    protected final int field_4173;
    protected final class_2350 field_4176;
    protected final class_1058 field_4177;

    public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade) {
        this.field_4175 = vertexData;
        this.field_4173 = colorIndex;
        this.field_4176 = face;
        this.field_4177 = sprite;
    }

    /** getVertexData. */
    public int[] method_3357() { return field_4175; }

    /** getColorIndex. */
    public int method_3359() { return field_4173; }

    /** getFace. */
    public class_2350 method_3358() { return field_4176; }
}
