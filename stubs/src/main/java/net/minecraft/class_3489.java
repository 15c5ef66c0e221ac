// Stand-in for Minecraft's ItemTags (intermediary class_3489): the vanilla item tags the mod names.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_40109 = of("bookshelf_books");
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42613 = of("hoes");
    public static final class_6862<class_1792> field_42615 = of("shovels");
    public static final class_6862<class_1792> field_42614 = of("pickaxes");

    private static class_6862<class_1792> of(String id) { return class_6862.method_40092(class_7924.field_41197, new class_2960(id)); }

    private class_3489() {}
}
