/*
 * Registers two server hooks at mod start. When a class_3222 dies, its block position and
 * dimension are stored with method_43120 and reported to it. A lastdeath command reads the stored
 * value back through method_43122. Both hooks share formatLocation, passing different colours.
 */
package net.callarel.industrialsteel;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4208;

public final class LastDeathLocationQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only class_3222 deaths are handled; other living entities pass through with no
            // effect.
            if (entity instanceof class_3222 player) {
                // The block position is paired with the level's dimension key, so the command can
                // report the dimension as well as x, y and z.
                class_4208 deathLocation = class_4208.method_19443(
                        player.method_37908().method_27983(),
                        player.method_24515()
                );
                // The command later reads this value through method_43122.
                player.method_43120(Optional.of(deathLocation));
                player.method_7353(formatLocation(deathLocation, class_124.field_1061), false);
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("lastdeath").executes(context -> {
                class_3222 player = context.getSource().method_9207();
                Optional<class_4208> lastDeath = player.method_43122();
                if (lastDeath.isEmpty()) {
                    player.method_7353(
                            class_2561.method_43471("message.ideas.last_death.none")
                                    .method_27692(class_124.field_1080),
                            false
                    );
                    // The command returns 0 when nothing is stored and 1 when a location was
                    // shown, so its result tells whether a location existed.
                    return 0;
                }

                player.method_7353(
                        formatLocation(lastDeath.get(), class_124.field_1065),
                        false
                );
                return 1;
            }));
        });
    }

    /**
     * The argument order follows the translation key: x, y, z, then the dimension identifier as a
     * string.
     */
    private static class_2561 formatLocation(class_4208 location, class_124 color) {
        class_2338 position = location.method_19446();
        return class_2561.method_43469(
                        "message.ideas.last_death.location",
                        position.method_10263(),
                        position.method_10264(),
                        position.method_10260(),
                        location.method_19442().method_29177().toString())
                .method_27692(color);
    }
}
