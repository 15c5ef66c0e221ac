// Stand-in for Minecraft's FlameParticle (intermediary class_687): its factory, with the sprites it draws from.
package net.minecraft;

public class class_687 {
    /** Stand-in for FlameParticle.Factory (intermediary class_688). */
    public static class class_688 implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public class_688(class_4002 spriteProvider) { this.spriteProvider = spriteProvider; }
    }
}
