// Stand-in for Fabric API's RenderDataBlockEntity (interface injected into BlockEntity): data a block entity hands to
// block models.
package net.fabricmc.fabric.api.blockview.v2;

public interface RenderDataBlockEntity {
    default Object getRenderData() { return null; }
}
