// Stand-in for Minecraft's ServerWorldProperties (intermediary class_5268): the server's weather and its timers.
package net.minecraft;

public interface class_5268 extends class_5217 {
    /** getClearWeatherTime. */
    int method_155();

    /** setClearWeatherTime. */
    void method_167(int ticks);

    /** getRainTime. */
    int method_190();

    /** setRainTime. */
    void method_164(int ticks);

    /** getThunderTime. */
    int method_145();

    /** setThunderTime. */
    void method_173(int ticks);

    /** setRaining. */
    void method_157(boolean raining);

    /** setThundering. */
    void method_147(boolean thundering);
}
