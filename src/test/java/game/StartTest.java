/*
 * Checks that TestGame.server starts the game with mixins applied and mod entrypoints run, and
 * that it freezes the registries. It also checks that the IPlatformHelper found by ServiceLoader
 * answers for loaded and unknown mod ids.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.quavoza.mcv.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

import net.fabricmc.loader.impl.mixin.MixinAgent;
import net.minecraft.class_1767;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRunsEntrypointsWithMixinsAppliedAndFreezesRegistries() {
        TestGame.server();
        // MixinAgent.applied lists entries of the form "mixin class -> target class".
        assertTrue(MixinAgent.applied().contains("dev.jaldanex.mixin.DyeColorMixin -> net.minecraft.class_1767"));
        // 24 values: the 16 vanilla colours plus the 8 jaldanex ones.
        assertEquals(24, class_1767.values().length);
        assertTrue(class_7923.field_41175.method_10250(new class_2960("jaldanex", "maroon_wool")));
        // Registering after startup must throw IllegalStateException, since the registries are
        // frozen.
        assertThrows(() -> net.minecraft.class_2378.method_10230(class_7923.field_41178, new class_2960("ideas", "late"), new net.minecraft.class_1792(new net.minecraft.class_1792.class_1793())));
    }

    @Test
    void platformHelperKnowsLoadedMods() {
        IPlatformHelper helper = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();
        assertTrue(helper.isModLoaded("jaldanex"));
        assertTrue(helper.isModLoaded("ideas"));
        assertFalse(helper.isModLoaded("no_such_mod"));
    }

    /**
     * Adapts a Runnable to JUnit's assertThrows and fixes the expected type to
     * IllegalStateException.
     */
    private static void assertThrows(Runnable late) {
        org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class, late::run);
    }
}
