/*
 * Draws every capybara with the adult model layer and one fixed texture, shrinking babies to 55
 * percent.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public final class CapybaraRenderer extends class_927<Capybara, CapybaraModel> {
    private static final class_2960 TEXTURE = new class_2960("ideas", "textures/entity/capybara.png");

    public CapybaraRenderer(class_5617.class_5618 context) {
        super(context, new CapybaraModel(context.method_32167(CapybaraModel.ADULT_LAYER)), 0.55F);
    }

    @Override
    public class_2960 method_3931(Capybara entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(Capybara entity, class_4587 pose, float partialTick) {
        if (entity.method_6109()) {
            // Adults keep their pose untouched, and babies are scaled evenly on all three axes.
            pose.method_22905(0.55F, 0.55F, 0.55F);
        }
    }

}
