/*
 * Acts as the class_3914 for portable menus and is tied to one owner rather than to a block.
 */
package net.callarel.industrialsteel;

import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3914;

final class PortableMenuContext implements class_3914 {

    private final class_1657 owner;
    private final class_1937 openingLevel;

    PortableMenuContext(class_1657 owner) {
        this.owner = Objects.requireNonNull(owner, "owner");
        this.openingLevel = owner.method_37908();
    }

    /**
     * Returns true only for the identical owner object. It also requires that method_5805 holds,
     * that method_31481 and method_7325 do not, and that the owner's level is still the one
     * captured at construction.
     */
    boolean stillValid(class_1657 player) {
        return player == owner
                && owner.method_5805()
                && !owner.method_31481()
                && !owner.method_7325()
                && owner.method_37908() == openingLevel;
    }

    @Override
    public <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> action) {
        // Reads the owner's position on every call, not the position at opening. A null result
        // from action becomes an empty Optional.
        return Optional.ofNullable(action.apply(owner.method_37908(), owner.method_24515()));
    }
}
