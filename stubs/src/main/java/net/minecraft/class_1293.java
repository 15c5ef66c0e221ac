// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect, its remaining duration in ticks,
// its amplifier and its display flags.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient, showParticles, showIcon;

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_5591() { return ambient; }

    public boolean method_5581() { return showParticles; }

    public boolean method_5592() { return showIcon; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        if (duration > 0) duration--;
        return duration > 0;
    }

    /** Takes over a stronger, or equally strong and longer, instance of the same effect; true if anything changed. */
    public boolean method_5590(class_1293 that) {
        if (that.amplifier < amplifier || that.amplifier == amplifier && that.duration <= duration) return false;
        this.amplifier = that.amplifier;
        this.duration = that.duration;
        this.ambient = that.ambient;
        this.showParticles = that.showParticles;
        this.showIcon = that.showIcon;
        return true;
    }

    @Override public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
