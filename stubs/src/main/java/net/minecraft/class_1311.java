// Stand-in for Minecraft's SpawnGroup (intermediary class_1311): the spawn category of an entity type.
package net.minecraft;

public enum class_1311 {
    field_6294("creature"),
    field_17715("misc");

    private final String name;

    class_1311(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
