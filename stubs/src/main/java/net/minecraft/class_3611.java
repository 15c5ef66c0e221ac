// Stand-in for Minecraft's Fluid (intermediary class_3611): a fluid kind with its fluid states, its bucket and the
// block state it shows as.
package net.minecraft;

public abstract class class_3611 {
    protected final class_2689<class_3611, class_3610> field_15904;
    private class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        method_15775(builder);
        this.field_15904 = builder.build(class_3610::new);
        this.defaultState = field_15904.method_11664();
    }

    /** appendProperties. */
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {}

    /** getStateManager. */
    public class_2689<class_3611, class_3610> method_15783() { return field_15904; }

    /** setDefaultState. */
    protected final void method_15781(class_3610 state) { this.defaultState = state; }

    /** getDefaultState. */
    public final class_3610 method_15785() { return defaultState; }

    /** getBucketItem. */
    public abstract class_1792 method_15774();

    /** matchesType. */
    public boolean method_15780(class_3611 fluid) { return fluid == this; }

    /** isStill. */
    public abstract boolean method_15793(class_3610 state);

    /** getLevel. */
    public abstract int method_15779(class_3610 state);

    /** toBlockState. */
    public abstract class_2680 method_15790(class_3610 state);

    /** getTickRate. */
    public abstract int method_15789(class_4538 world);

    /** isEmpty. */
    protected boolean method_15794() { return false; }

    /** The work of a scheduled fluid tick at pos (vanilla onScheduledTick): nothing for a fluid that does not flow. */
    public void onScheduledTick(class_1937 world, class_2338 pos, class_3610 state) {}

    @Override public String toString() {
        class_2960 id = class_7923.field_41173.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }
}
