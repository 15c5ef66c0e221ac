// Stand-in for Minecraft's Oxidizable (intermediary class_5955): the copper oxidation steps, both ways.
package net.minecraft;

import java.util.Optional;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

public interface class_5955 {
    /**
     * One step only; the game maps every copper stage to the next.
     */
    Supplier<BiMap<class_2248, class_2248>> field_29564 = Suppliers.memoize(() -> ImmutableBiMap.of(class_2246.field_27119, class_2246.field_27118));
    Supplier<BiMap<class_2248, class_2248>> field_29565 = Suppliers.memoize(() -> field_29564.get().inverse());

    /** getDecreasedOxidationState. */
    static Optional<class_2680> method_34735(class_2680 state) {
        return Optional.ofNullable(field_29565.get().get(state.method_26204())).map(block -> block.method_34725(state));
    }
}
