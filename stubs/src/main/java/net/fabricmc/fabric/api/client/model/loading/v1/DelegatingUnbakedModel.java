// Stand-in for Fabric API's DelegatingUnbakedModel: an unbaked model that bakes into the baked model of another id.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_7775;

public final class DelegatingUnbakedModel implements class_1100 {
    private final class_2960 delegate;

    public DelegatingUnbakedModel(class_2960 delegate) { this.delegate = delegate; }

    @Override public class_1087 method_4753(class_7775 baker, class_2960 id) { return baker.method_45873(delegate); }
}
