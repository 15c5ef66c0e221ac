/*
 * Exposes field_19315 of class_2591, a Set of class_2248, through a getter and a setter; @Mutable
 * lets the setter replace the field even though it is final.
 */
package net.callarel.industrialsteel.mixin;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2591.class)
public interface BlockEntityTypeAccessor {
	@Accessor("field_19315")
	Set<class_2248> ideas$getValidBlocks();

	@Mutable
	@Accessor("field_19315")
	void ideas$setValidBlocks(Set<class_2248> validBlocks);
}
