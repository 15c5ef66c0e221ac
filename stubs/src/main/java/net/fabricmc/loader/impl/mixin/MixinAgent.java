// Stand-in for Fabric Loader's Knot start-up of Mixin: a Java agent that boots the real Mixin with the stand-in
// service, adds every mixin config named by a fabric.mod.json and mixes classes as the JVM loads them.
package net.fabricmc.loader.impl.mixin;

import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/llamalad7/mixinextras/", "net/fabricmc/loader/impl/mixin/"};
    private static final List<String> APPLIED = Collections.synchronizedList(new ArrayList<>());
    private static final List<Config> CONFIGS = new ArrayList<>();
    private static volatile IMixinTransformer transformer;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject mod : ModFiles.all()) {
            for (String config : ModFiles.strings(mod, "mixins", "config")) Mixins.addConfiguration(config);
        }
        CONFIGS.addAll(Mixins.getConfigs()); // the queue: emptied once Mixin selects them
        Mixins.registerErrorHandlerClass(Strict.class.getName());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        transformer = StandInMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                return loader == null || name == null || skipped(name) ? null : mix(name, bytes);
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    private static byte[] mix(String internalName, byte[] bytes) {
        String name = internalName.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            if (out != bytes) recordMixins(name);
            if (EnumMixins.isTarget(internalName)) out = EnumMixins.apply(internalName, out);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // Returning normally would let the class load unmixed; the JVM would also swallow the exception.
            System.err.println("Mixin agent: transforming " + name + " failed; halting");
            t.printStackTrace();
            System.err.flush();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    /** MixinConfig (package-private) has public hasMixinsFor/getMixinsFor; Mixin offers no other way to ask. */
    private static void recordMixins(String name) throws ReflectiveOperationException {
        for (Config config : CONFIGS) {
            Object mixinConfig = config.getConfig();
            Method has = mixinConfig.getClass().getMethod("hasMixinsFor", String.class);
            has.setAccessible(true);
            if (!(boolean) has.invoke(mixinConfig, name)) continue;
            Method get = mixinConfig.getClass().getMethod("getMixinsFor", String.class);
            get.setAccessible(true);
            for (Object mixin : (List<?>) get.invoke(mixinConfig, name)) {
                record(((IMixinInfo) mixin).getClassName() + " -> " + name);
            }
        }
    }

    static void record(String line) {
        APPLIED.add(line);
    }

    /** The mixin configs added, by name. */
    public static List<String> configs() {
        return CONFIGS.stream().map(Config::getName).toList();
    }

    /** Whether premain ran (the JVM was started with this agent). */
    public static boolean active() {
        return transformer != null;
    }

    /** What was applied so far, one "mixin -> target" line each, in load order. */
    public static List<String> applied() {
        synchronized (APPLIED) {
            return new ArrayList<>(APPLIED);
        }
    }

    /** Makes every mixin error fatal, whether or not its config says "required". */
    public static final class Strict implements IMixinErrorHandler {
        @Override
        public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }

        @Override
        public ErrorAction onApplyError(String target, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }
    }
}
