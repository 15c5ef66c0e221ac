// Stand-in for Minecraft's Ingredient (intermediary class_1856): the items a recipe slot accepts.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;
    /** The item tag a tag ingredient accepts the items of, else null. */
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items) { this(items, null); }

    private class_1856(List<class_1792> items, class_6862<class_1792> tag) {
        this.items = List.copyOf(items);
        this.tag = tag;
    }

    /** fromTag: accepts the items in the tag, as the loaded tags hold them when asked. */
    public static class_1856 method_8106(class_6862<class_1792> tag) { return new class_1856(List.of(), tag); }

    /** The accepted items: the listed ones, or the registered items of the tag. */
    private List<class_1792> items() {
        if (tag == null) return items;
        List<class_1792> tagged = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) if (tag.contains(class_7923.field_41178.method_10221(item))) tagged.add(item);
        return tagged;
    }

    /** EMPTY: accepts nothing. */
    public static final class_1856 field_9017 = new class_1856(List.of());

    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) list.add(item.method_8389());
        return new class_1856(list);
    }

    /**
     * Each JSON entry here must name an item; the game also reads entries that name an item tag.
     */
    public static class_1856 method_52177(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<class_1792> items = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(e -> items.add(item(e.getAsJsonObject())));
        else items.add(item(json.getAsJsonObject()));
        return new class_1856(items);
    }

    private static class_1792 item(JsonObject json) {
        String id = class_3518.method_15265(json, "item");
        return class_7923.field_41178.method_17966(new class_2960(id)).orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
    }

    /**
     * Read and written here as bare item ids; the game sends each matching stack in full.
     */
    public static class_1856 method_8086(class_2540 buf) {
        int size = buf.method_10816();
        List<class_1792> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(class_1792.method_7875(buf.method_10816()));
        return new class_1856(items);
    }

    public void method_8088(class_2540 buf) {
        List<class_1792> accepted = items();
        buf.method_10804(accepted.size());
        for (class_1792 item : accepted) buf.method_10804(class_1792.method_7880(item));
    }

    @Override public boolean test(class_1799 stack) {
        // An ingredient with no items rejects every stack here, unlike the game, where it accepts
        // an empty stack.
        return stack != null && (items.contains(stack.method_7909()) || tag != null && stack.method_31573(tag));
    }

    public boolean method_8093(class_1799 stack) { return test(stack); }
}
