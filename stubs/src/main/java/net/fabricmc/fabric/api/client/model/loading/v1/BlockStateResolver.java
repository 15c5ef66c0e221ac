// Stand-in for Fabric API's BlockStateResolver: sets the unbaked model of each state of a block.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1100;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

@FunctionalInterface
public interface BlockStateResolver {
    void resolveBlockStates(Context context);

    interface Context {
        class_2248 block();

        void setModel(class_2680 state, class_1100 model);
    }
}
