// Stand-in for Minecraft's StructurePlacementCalculator (ChunkGeneratorStructureState, intermediary class_7869): the
// structure sets a level's chunk generator may place.
package net.minecraft;

import java.util.List;

public class class_7869 {
    private final List<class_6880<class_7059>> field_40907;

    public class_7869(List<class_6880<class_7059>> structureSets) { this.field_40907 = structureSets; }

    /** getStructureSets. */
    public List<class_6880<class_7059>> method_46697() { return field_40907; }
}
