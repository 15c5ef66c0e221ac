// Stand-in for Minecraft's PaintingVariant (intermediary class_1535): a painting's width and height in pixels (16 a
// block); the vanilla variants are registered by the bootstrap.
package net.minecraft;

public class class_1535 {
    private final int width, height;

    public class_1535(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_6945() { return width; }

    public int method_6943() { return height; }

    /** The vanilla variants (PaintingVariants in the game), by id, width and height in blocks. */
    static void bootstrap() {
        String[] table = {"kebab 1 1", "aztec 1 1", "alban 1 1", "aztec2 1 1", "bomb 1 1", "plant 1 1", "wasteland 1 1",
                "pool 2 1", "courbet 2 1", "sea 2 1", "sunset 2 1", "creebet 2 1", "wanderer 1 2", "graham 1 2", "match 2 2",
                "bust 2 2", "stage 2 2", "void 2 2", "skull_and_roses 2 2", "wither 2 2", "fighters 4 2", "pointer 4 4",
                "pigscene 4 4", "burning_skull 4 4", "skeleton 4 3", "earth 2 2", "wind 2 2", "water 2 2", "fire 2 2",
                "donkey_kong 4 3"};
        for (String row : table) {
            String[] part = row.split(" ");
            class_2378.method_10230(class_7923.field_41182, new class_2960(part[0]),
                    new class_1535(16 * Integer.parseInt(part[1]), 16 * Integer.parseInt(part[2])));
        }
    }
}
