// Stand-in for Minecraft's DimensionType (intermediary class_2874): the dimension traits the mod reads.
package net.minecraft;

public record class_2874(boolean comp_642, boolean comp_643) {
    /** The vanilla traits by level key: the nether has a ceiling and no sky light, the end neither; others are like the overworld. */
    public static class_2874 of(class_5321<class_1937> key) {
        if (key.equals(class_1937.field_25180)) return new class_2874(false, true);
        if (key.equals(class_1937.field_25181)) return new class_2874(false, false);
        return new class_2874(true, false);
    }
}
