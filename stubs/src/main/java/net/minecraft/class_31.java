// Stand-in for Minecraft's LevelProperties (intermediary class_31): the saved weather flags and timers, which the
// server counts down each tick the way the game's weather cycle does.
package net.minecraft;

public class class_31 implements class_5268 {
    private boolean raining, thundering;
    private int clearWeatherTime, rainTime, thunderTime;

    @Override public boolean method_156() { return raining; }

    @Override public boolean method_203() { return thundering; }

    @Override public int method_155() { return clearWeatherTime; }

    @Override public void method_167(int ticks) { clearWeatherTime = ticks; }

    @Override public int method_190() { return rainTime; }

    @Override public void method_164(int ticks) { rainTime = ticks; }

    @Override public int method_145() { return thunderTime; }

    @Override public void method_173(int ticks) { thunderTime = ticks; }

    @Override public void method_157(boolean raining) { this.raining = raining; }

    @Override public void method_147(boolean thundering) { this.thundering = thundering; }

    /** One tick of the weather cycle: clear weather counts down first; otherwise rain and thunder toggle when their time runs out. */
    public void tickWeather(class_5819 random) {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
            thunderTime = thundering ? 0 : 1;
            rainTime = raining ? 0 : 1;
            thundering = false;
            raining = false;
            return;
        }
        if (thunderTime > 0) {
            if (--thunderTime == 0) thundering = !thundering;
        } else {
            thunderTime = thundering ? 3600 + random.method_43048(12000) : 12000 + random.method_43048(168000);
        }
        if (rainTime > 0) {
            if (--rainTime == 0) raining = !raining;
        } else {
            rainTime = raining ? 12000 + random.method_43048(12000) : 12000 + random.method_43048(168000);
        }
    }
}
