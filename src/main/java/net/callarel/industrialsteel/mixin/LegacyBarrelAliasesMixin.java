/*
 * Rewrites the identifier or key arguments of several class_2370 lookup methods before they run. A
 * lolmblv id whose path is one of the ten listed barrel names resolves to the same path under
 * more_barrel_variants. This applies only to registries whose key, the shadowed field_41126,
 * equals class_7924.field_41254 or field_41197. Identifier-based and key-based lookups both go
 * through ideas$canonicalBarrel.
 */
package net.callarel.industrialsteel.mixin;

import java.util.Set;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_2370.class)
public abstract class LegacyBarrelAliasesMixin<T> {
	@Shadow @Final private class_5321<? extends class_2378<T>> field_41126;

	@Unique
	private static final Set<String> ideas$legacyBarrels = Set.of(
		"oak_barrel", "birch_barrel", "jungle_barrel", "acacia_barrel", "dark_oak_barrel",
		"mangrove_barrel", "cherry_barrel", "bamboo_barrel", "crimson_barrel", "warped_barrel"
	);

	@Unique
	private class_2960 ideas$canonicalBarrel(final class_2960 id) {
		// Example: lolmblv:oak_barrel becomes more_barrel_variants:oak_barrel.
		// lolmblv:spruce_barrel, other namespaces, other registries and null come back unchanged.
		return id != null && (this.field_41126.equals(class_7924.field_41254) || this.field_41126.equals(class_7924.field_41197))
			&& id.method_12836().equals("lolmblv") && ideas$legacyBarrels.contains(id.method_12832())
			? new class_2960("more_barrel_variants", id.method_12832()) : id;
	}

	@ModifyVariable(method = {"method_10223(Lnet/minecraft/class_2960;)Ljava/lang/Object;", "method_10250(Lnet/minecraft/class_2960;)Z"}, at = @At("HEAD"), argsOnly = true)
	private class_2960 ideas$legacyBarrelLocation(final class_2960 id) {
		return this.ideas$canonicalBarrel(id);
	}

	@ModifyVariable(method = {
		"method_29107(Lnet/minecraft/class_5321;)Ljava/lang/Object;",
		"method_40264(Lnet/minecraft/class_5321;)Ljava/util/Optional;",
		"method_35842(Lnet/minecraft/class_5321;)Z"
	}, at = @At("HEAD"), argsOnly = true)
	private class_5321<T> ideas$legacyBarrelKey(final class_5321<T> id) {
		if (id == null) return null;
		final class_2960 resolved = this.ideas$canonicalBarrel(id.method_29177());
		// An unchanged id keeps the original key object; otherwise a new key is made under this
		// registry's own key.
		return resolved.equals(id.method_29177()) ? id : class_5321.method_29179(this.field_41126, resolved);
	}
}
