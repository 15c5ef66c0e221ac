/*
 * Read-only accessor for the UUID in field_41893 of class_1542; no setter is generated.
 */
package net.callarel.industrialsteel.mixin;

import java.util.UUID;

import net.minecraft.class_1542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1542.class)
public interface ItemEntityPickupAccessor {
	@Accessor("field_41893")
	UUID ideas$getPickupTarget();
}
