// Stand-in for Minecraft's ArmorItem (intermediary class_1738): a piece of a material whose durability is the
// material's for its type, giving armour, toughness and knockback resistance in its slot.
package net.minecraft;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_8051 type;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        // The game's constructor also registers a dispenser behaviour that puts the piece on a
        // nearby entity; this stub registers none.
        super(settings.method_7898(material.method_48402(type)));
        this.material = material;
        this.type = type;
        UUID id = type.modifierId;
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724, new class_1322(id, "Armor modifier", material.method_48403(type), class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23725, new class_1322(id, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328));
        if (material.method_24355() > 0.0F) {
            builder.put(class_5134.field_23718, new class_1322(id, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
        }
        this.attributeModifiers = builder.build();
    }

    /** getMaterial. */
    public class_1741 method_7686() { return material; }

    /** getSlotType. */
    public class_1304 method_7685() { return type.slot; }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == type.slot ? attributeModifiers : super.method_7844(slot);
    }

    @Override public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.method_7695().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }

    /** Stand-in for ArmorItem.Type (intermediary class_8051): the four pieces, with their slot and modifier id. */
    public enum class_8051 {
        field_41934(class_1304.field_6169, "2AD3F246-FEE1-4E67-B886-69FD380BB150"),
        field_41935(class_1304.field_6174, "9F3D476D-C118-4544-8365-64846904B48E"),
        field_41936(class_1304.field_6172, "D8499B04-0E66-4726-AB29-64469D734E0D"),
        field_41937(class_1304.field_6166, "845DB27C-C624-495F-8C9F-6020A9A58B6B");

        private final class_1304 slot;
        private final UUID modifierId;

        class_8051(class_1304 slot, String modifierId) {
            this.slot = slot;
            this.modifierId = UUID.fromString(modifierId);
        }
    }
}
