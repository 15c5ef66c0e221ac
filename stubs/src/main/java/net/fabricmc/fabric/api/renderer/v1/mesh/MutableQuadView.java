// Stand-in for Fabric API's MutableQuadView: a quad whose tint index and vertex colours can be changed.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface MutableQuadView {
    MutableQuadView colorIndex(int colorIndex);

    MutableQuadView color(int vertexIndex, int color);
}
