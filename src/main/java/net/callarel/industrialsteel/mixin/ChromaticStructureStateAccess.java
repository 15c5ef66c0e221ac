/*
 * Gives class_7869 a setter for its field_40907 list of class_6880<class_7059> holders; @Mutable
 * allows overwriting the final field, which ChromaticChunkMapMixin uses after construction.
 */
package net.callarel.industrialsteel.mixin;

import java.util.List;

import net.minecraft.class_6880;
import net.minecraft.class_7059;
import net.minecraft.class_7869;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7869.class)
public interface ChromaticStructureStateAccess {
	@Mutable
	@Accessor("field_40907")
	void ideas$setPossibleStructureSets(List<class_6880<class_7059>> holders);
}
