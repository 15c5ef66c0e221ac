// Stand-in for Minecraft's ResourceManager (intermediary class_3300): the client's assets, read from every
// assets/<namespace>/<path> on the class path (the mods' and the stand-ins'), as the resource packs would give them.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3300 {
    /** getAllResources: every file of the id, in class path order. */
    public List<class_3298> method_14489(class_2960 id) {
        List<class_3298> found = new ArrayList<>();
        try {
            for (java.net.URL url : Collections.list(ClassLoader.getSystemResources("assets/" + id.method_12836() + "/" + id.method_12832()))) {
                found.add(new class_3298(url));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
