// Stand-in for Minecraft's MutableText (intermediary class_5250): a text whose formatting and siblings can be added.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(class_7417 content) { this.content = content; }

    public static class_5250 method_43477(class_7417 content) { return new class_5250(content); }

    @Override public class_7417 method_10851() { return content; }

    @Override public List<class_2561> method_10855() { return siblings; }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        Collections.addAll(formatting, formats);
        return this;
    }

    /** The formatting given to this text (stand-in accessor, in place of its style). */
    public Set<class_124> formatting() { return formatting; }

    @Override public String toString() { return content + (siblings.isEmpty() ? "" : "+" + siblings) + (formatting.isEmpty() ? "" : formatting.toString()); }
}
