/*
 * Read-only accessor for the class_5609 held in field_27723 of class_5607; no setter is generated.
 */
package net.callarel.industrialsteel.mixin;

import net.minecraft.class_5607;
import net.minecraft.class_5609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5607.class)
public interface LayerDefinitionMeshAccessor {
	@Accessor("field_27723")
	class_5609 ideas$mesh();
}
