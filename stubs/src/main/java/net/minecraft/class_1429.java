// Stand-in for Minecraft's AnimalEntity (intermediary class_1429): a passive mob that is fed its breeding item, falls
// in love and breeds with another in love.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;
    private UUID lovingPlayer;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    /** isValidNaturalSpawn: animals spawn on grass blocks (the vanilla animals_spawnable_on tag holds only those). */
    public static boolean method_20663(class_1299<? extends class_1429> type, class_1936 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        return world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219);
    }

    /** isBreedingItem: wheat, unless the kind of animal eats something else. */
    public boolean method_6481(class_1799 stack) { return stack.method_31574(class_1802.field_8861); }

    /** interactMob: a breeding item makes an adult fall in love and a baby grow a little. */
    @Override public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            int age = method_5618();
            if (!method_37908().method_8608() && age == 0 && method_6482()) {
                method_6475(player, hand, stack);
                method_6480(player);
                return class_1269.field_5812;
            }
            if (method_6109()) {
                method_6475(player, hand, stack);
                method_5614(Math.min(0, age + (int) (-age / 20 * 0.1F) * 20));
                return class_1269.field_5812;
            }
            if (method_37908().method_8608()) return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    /** eat: takes one of the food unless the player is in creative. */
    protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) {
        if (!player.method_31549().field_7477) stack.method_7934(1);
    }

    /** canEat: not already in love. */
    public boolean method_6482() { return loveTicks <= 0; }

    /** lovePlayer: in love for 30 seconds. */
    public void method_6480(class_1657 player) {
        loveTicks = 600;
        if (player != null) lovingPlayer = player.method_5667();
        method_37908().method_8421(this, (byte) 18);
    }

    public boolean method_6479() { return loveTicks > 0; }

    /** resetLoveTicks. */
    public void method_6477() { loveTicks = 0; }

    public UUID lovingPlayer() { return lovingPlayer; }

    /** canBreedWith: another animal of the same kind, both in love. */
    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** breed: the child is born as a baby at this parent; both parents wait five minutes to breed again. */
    public void method_24650(class_3218 world, class_1429 other) {
        class_1296 child = method_5613(world, other);
        if (child == null) return;
        child.method_7217(true);
        child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        method_5614(6000);
        other.method_5614(6000);
        method_6477();
        other.method_6477();
        world.method_8649(child);
        world.method_8421(this, (byte) 18);
    }

    /** Love runs out. */
    @Override public void method_6007() {
        super.method_6007();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }
}
