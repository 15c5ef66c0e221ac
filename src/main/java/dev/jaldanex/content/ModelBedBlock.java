package dev.jaldanex.content;

import net.minecraft.class_1767;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/** A bed block that creates no block entity, so it is drawn as its block model. */
public final class ModelBedBlock extends class_2244 {
    public ModelBedBlock(class_1767 color, class_4970.class_2251 properties) {
        super(color, properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
