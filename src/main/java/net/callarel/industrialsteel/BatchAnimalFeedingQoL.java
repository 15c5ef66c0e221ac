/*
 * Registers a use-entity callback that, once its guards pass on a class_1429 that accepts the held
 * stack, runs the normal entity interaction on up to 16 animals of the same type nearby.
 * Candidates come from the clicked animal's bounding box grown by RADIUS. The clicked animal sorts
 * first and the rest follow by squared distance. On a world that is not a class_3218 the handler
 * returns field_5812 without feeding; otherwise it returns field_5812 only if at least one
 * interaction succeeded.
 */
package net.callarel.industrialsteel;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1429;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public final class BatchAnimalFeedingQoL implements ModInitializer {
	private static final double RADIUS = 4.0D;
	private static final int MAX_ANIMALS = 16;

	@Override
	public void onInitialize() {
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			class_1799 food = player.method_5998(hand);
			if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325() || !player.method_31549().field_7476 || !(entity instanceof class_1429 animal) || !animal.method_6481(food))
				return class_1269.field_5811;
			if (!world.method_8505(player, animal.method_24515())) return class_1269.field_5814;
			if (!(world instanceof class_3218 server)) return class_1269.field_5812;

			// The predicate keeps only entities whose method_5864 equals the clicked animal's, and
			// the clicked animal itself is among the results.
			List<class_1429> animals = server.method_8390(class_1429.class, animal.method_5829().method_1014(RADIUS),
					candidate -> candidate.method_5864() == animal.method_5864());
			// The clicked animal is fed first, then the nearest ones
			animals.sort(Comparator.comparingDouble(candidate -> candidate == animal ? -1.0D : candidate.method_5858(animal)));
			int fed = 0;
			for (class_1429 target : animals) {
				// food is checked before each target, both here and through method_6481, so the
				// loop ends once the held stack no longer qualifies, even if candidates remain.
				if (fed >= MAX_ANIMALS || food.method_7960()) break;
				if (!target.method_6481(food) || !server.method_8505(player, target.method_24515())) continue;
				class_1269 result = target.method_5992(player, hand);
				// Only interactions for which method_23665 holds count toward fed and the
				// MAX_ANIMALS cap, so failed ones leave room for later candidates.
				if (result.method_23665()) {
					fed++;
				}
			}
			return fed > 0 ? class_1269.field_5812 : class_1269.field_5811;
		});
	}
}
