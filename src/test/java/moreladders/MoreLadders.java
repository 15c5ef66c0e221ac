// Stand-in for the outside mod More Ladders (mod id moreladders, listed by the tests' fabric.mod.json): its main
// entrypoint registers its creative tab moreladders:main (the mod adds its ladders to it).
package moreladders;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class MoreLadders implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_44687, new class_2960("moreladders", "main"),
                new class_1761.class_7913().method_47320(() -> new class_1799(class_2246.field_9983)).method_47324());
    }
}
