// Stand-in for Minecraft's RotationAxis (intermediary class_7833): a rotation about an axis, as a JOML quaternion.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    /** POSITIVE_Y. */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation(degrees * ((float) Math.PI / 180F)); }
}
