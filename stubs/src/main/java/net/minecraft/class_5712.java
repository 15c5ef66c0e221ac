// Stand-in for Minecraft's GameEvent (intermediary class_5712): a named event vibrations listen for, and its emitter.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28733 = new class_5712("block_change");
    public static final class_5712 field_28730 = new class_5712("shear");
    public static final class_5712 field_28167 = new class_5712("fluid_pickup");
    public static final class_5712 field_28166 = new class_5712("fluid_place");
    public static final class_5712 field_28164 = new class_5712("block_place");
    public static final class_5712 field_28174 = new class_5712("block_activate");

    private final String id;

    public class_5712(String id) { this.id = id; }

    @Override public String toString() { return "GameEvent{" + id + "}"; }

    /** Stand-in for GameEvent.Emitter (intermediary class_7397): the entity and block state behind an event. */
    public record class_7397(class_1297 comp_713, class_2680 comp_714) {
        public static class_7397 method_43285(class_1297 entity) { return new class_7397(entity, null); }

        public static class_7397 method_43286(class_1297 entity, class_2680 state) { return new class_7397(entity, state); }
    }
}
