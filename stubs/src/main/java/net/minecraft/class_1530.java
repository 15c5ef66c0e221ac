// Stand-in for Minecraft's AbstractDecorationEntity (intermediary class_1530): an entity hung on a wall, at an
// attachment position and facing out of the wall.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1530 extends class_1297 {
    protected class_2338 field_7100;
    protected class_2350 field_7099;

    protected class_1530(class_1299<?> type, class_1937 world, class_2338 pos, class_2350 facing) {
        super(type, world);
        this.field_7100 = pos.method_10062();
        this.field_7099 = facing;
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    /** getDecorationBlockPos. */
    public class_2338 method_6896() { return field_7100; }

    /** getHorizontalFacing. */
    public class_2350 method_5735() { return field_7099; }

    /** Width and height in blocks. */
    protected int blocksWide() { return 1; }

    protected int blocksHigh() { return 1; }

    /** The blocks the decoration covers, centred on the attachment position as the game lays them out. */
    private List<class_2338> covered() {
        List<class_2338> out = new ArrayList<>();
        class_2350 along = field_7099.method_10160();
        for (int k = 0; k < blocksWide(); k++) {
            for (int l = 0; l < blocksHigh(); l++) {
                out.add(field_7100.method_10079(along, k + (blocksWide() - 1) / -2).method_10086(l + (blocksHigh() - 1) / -2));
            }
        }
        return out;
    }

    /** canStayAttached: every block behind it is solid and no other decoration hangs on the same blocks. */
    public boolean method_6888() {
        List<class_2338> covered = covered();
        for (class_2338 pos : covered) {
            class_2338 behind = pos.method_10093(field_7099.method_10153());
            if (!method_37908().method_8320(behind).method_26212(method_37908(), behind)) return false;
        }
        for (class_1297 other : method_37908().entities()) {
            if (other != this && !other.method_31481() && other instanceof class_1530 decoration && decoration.field_7099 == field_7099
                    && decoration.covered().stream().anyMatch(covered::contains)) return false;
        }
        return true;
    }
}
