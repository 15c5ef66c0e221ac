/*
 * Once each class_3898 is built, checks the registry id of its class_3218 world. Only for
 * ideas:chromatic_realm does it rebuild the class_6880 structure-set list held by its class_7869,
 * dropping the entry keyed minecraft:strongholds. The filtered list is written back through
 * ChromaticStructureStateAccess, and holders that have no key are kept. Every other dimension
 * keeps its list untouched.
 */
package net.callarel.industrialsteel.mixin;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3898;
import net.minecraft.class_6880;
import net.minecraft.class_7059;
import net.minecraft.class_7869;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3898.class)
abstract class ChromaticChunkMapMixin {
	@Unique
	private static final class_2960 IDEAS_CHROMATIC_REALM = new class_2960("ideas", "chromatic_realm");

	@Unique
	private static final class_2960 MINECRAFT_STRONGHOLDS = new class_2960("minecraft", "strongholds");

	@Shadow @Final private class_3218 field_17214;
	@Shadow @Final private class_7869 field_40856;

	/**
	 * Injecting at TAIL means both shadowed final fields have already been assigned when this
	 * runs.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void ideas$excludeStrongholdsOnlyInChromaticRealm(CallbackInfo callback) {
		// Compares the full identifier, namespace and path, so only an exact ideas:chromatic_realm
		// match goes on to filtering.
		if (!this.field_17214.method_27983().method_29177().equals(IDEAS_CHROMATIC_REALM)) return;

		// Replace this dimension's structure sets with a copy that leaves out strongholds.
		List<class_6880<class_7059>> surfaceStructures = this.field_40856.method_46697().stream().filter(holder -> holder.method_40230().map(key -> !key.method_29177().equals(MINECRAFT_STRONGHOLDS)).orElse(true)).toList();
		((ChromaticStructureStateAccess) this.field_40856).ideas$setPossibleStructureSets(surfaceStructures);
	}
}
