// Stand-in for Minecraft's ModelPartData (intermediary class_5610): a part's cuboids, transform and named children.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final class_5606 builder;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5606 builder, class_5603 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    /** addChild: adds (or replaces) the named child. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder, transform);
        children.put(name, child);
        return child;
    }

    /** createPart: the part and its children, with the cuboids' texture coordinates on a texture of the size. */
    public class_630 method_32112(int textureWidth, int textureHeight) {
        List<class_630.class_628> cuboids = new ArrayList<>();
        for (class_5606.Cuboid c : builder.cuboids) {
            cuboids.add(new class_630.class_628(c.u(), c.v(), c.x(), c.y(), c.z(), c.sizeX(), c.sizeY(), c.sizeZ(), textureWidth, textureHeight));
        }
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids, parts);
        part.setDefault(transform);
        return part;
    }
}
