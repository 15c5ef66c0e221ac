/*
 * Draws the crusher's container screen from the menu's state and lets the player start a run with
 * one button. The button sends button id 0 for the open menu to the server. Each client tick, the
 * button's enabled state and label are refreshed from the menu. The background pass draws the
 * texture and a progress bar scaled from the menu's progress values. The foreground pass adds
 * centred input and output labels.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public final class CrusherScreen extends class_465<CrusherMenu> {
	private static final class_2960 BACKGROUND = new class_2960("ideas", "textures/gui/container/crusher.png");

	private class_4185 startButton;

	public CrusherScreen(CrusherMenu menu, class_1661 inventory, class_2561 title) {
		super(menu, inventory, title);
		// The background is 176 by 166 pixels; the texture blit and the centred panel position
		// both depend on these sizes.
		this.field_2792 = 176;
		this.field_2779 = 166;
		// Moves the player inventory label far off screen, so it is never drawn.
		this.field_25270 = -1000;
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// The button is placed relative to the panel's left and top. That origin is set by
		// super.method_25426(), so this must run after the super call.
		this.startButton = this.method_37063(class_4185
				.method_46430(class_2561.method_43471("container.ideas.crusher.start"), button -> {
					if (this.field_22787 != null && this.field_22787.field_1761 != null) {
						// Sends button id 0 for this menu's sync id to the server. Nothing is sent
						// when the client or its interaction manager is missing.
						this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0);
					}
				})
				.method_46434(this.field_2776 + 54, this.field_2800 + 52, 68, 17)
				.method_46431());
	}

	@Override
	public void method_37432() {
		super.method_37432();
		// Recomputed every tick because the menu's values change on the server. The label switches
		// to a remaining-items count while a run is active.
		this.startButton.field_22763 = this.field_2797.canStart();
		this.startButton.method_25355(this.field_2797.isRunning()
				? class_2561.method_43469("container.ideas.crusher.items_left", this.field_2797.getRemainingItems())
				: class_2561.method_43471("container.ideas.crusher.start"));
	}

	@Override
	protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
		int x = this.field_2776;
		int y = this.field_2800;
		guiGraphics.method_25290(BACKGROUND, x, y, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);

		// Clamped to at least 1 so that a zero maximum cannot divide by zero.
		int maxProgress = Math.max(1, this.field_2797.getMaxProgress());
		// The bar spans up to 46 pixels. For example, progress 50 of 200 gives 46*50/200 = 11
		// pixels, using integer division.
		int progressWidth = 46 * this.field_2797.getProgress() / maxProgress;
		if (progressWidth > 0) {
			guiGraphics.method_25294(x + 65, y + 43, x + 65 + progressWidth, y + 48, 0xFFD89A38);
			// A one-pixel highlight along the top edge, ending at the bar's last filled column
			// (x+64+width).
			guiGraphics.method_25292(x + 65, x + 64 + progressWidth, y + 43, 0xFFFFD27A);
		}
	}

	@Override
	protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
		super.method_2388(guiGraphics, mouseX, mouseY);
		guiGraphics.method_27534(this.field_22793, class_2561.method_43471("container.ideas.crusher.input"), 52, 22, 0xFF303236);
		guiGraphics.method_27534(this.field_22793, class_2561.method_43471("container.ideas.crusher.output"), 124, 22, 0xFF303236);
	}
}
