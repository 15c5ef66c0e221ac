// Stand-in for Fabric API's FabricItemGroupEntries: appends to a tab's list.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_7704;

public class FabricItemGroupEntries implements class_7704 {
    private final List<class_1799> stacks;

    public FabricItemGroupEntries(List<class_1799> stacks) { this.stacks = stacks; }

    @Override public void method_45420(class_1799 stack) { stacks.add(stack); }
}
