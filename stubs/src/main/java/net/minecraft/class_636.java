// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): sends the client player's actions
// to the integrated server (one JVM: the player's open menu is told at once).
package net.minecraft;

public class class_636 {
    private final class_310 client;

    class_636(class_310 client) { this.client = client; }

    /** clickButton: the client player's open menu with the sync id gets the button click. */
    public void method_2900(int syncId, int buttonId) {
        class_1657 player = client.field_1724;
        if (player != null && player.field_7512.field_7763 == syncId) player.field_7512.method_7604(player, buttonId);
    }
}
