/*
 * Changes two values inside class_1309.method_6091 depending on the entity's class. A
 * SomnaraCreature gets 0.06 wherever the 0.08 constant is used. A Capybara has the first float
 * stored to local index 10 raised to at least 2.8799999.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.Capybara;
import net.callarel.industrialsteel.SomnaraCreature;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
abstract class NativeCreatureMovementMixin {
	/**
	 * require = 1 makes mixin application fail if no 0.08 constant is found; every other entity
	 * keeps 0.08.
	 */
	@ModifyConstant(method = "method_6091", constant = @Constant(doubleValue = 0.08), require = 1)
	private double ideas$somnaraGravity(final double current) {
		return (Object) this instanceof SomnaraCreature ? 0.06 : current;
	}

	@ModifyVariable(method = "method_6091", at = @At(value = "STORE", ordinal = 0), index = 10, require = 1)
	private float ideas$capybaraWaterEfficiency(final float current) {
		// Math.max only raises the value: 3.0 stays 3.0, while 1.0 becomes 2.8799999.
		return (Object) this instanceof Capybara ? Math.max(current, 2.8799999f) : current;
	}
}
