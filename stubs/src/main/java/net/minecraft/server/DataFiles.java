// Stand-in for the game's resource loading: the data/<namespace>/<directory>/<path>.json files on the class path
// (the mods' and the stand-ins'), read as the game reads its data packs, and the assets/... files alike (the language
// files).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class DataFiles {
    private DataFiles() {
    }

    /** {@link #find(String, String)} under data/. */
    public static Map<class_2960, JsonElement> find(String directory) {
        return find("data", directory);
    }

    /**
     * Every ROOT/NAMESPACE/DIRECTORY/PATH.json on the class path as NAMESPACE:PATH (PATH may hold slashes) with its
     * parsed JSON; the first found in class path order wins.
     */
    public static Map<class_2960, JsonElement> find(String root, String directory) {
        Map<class_2960, JsonElement> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ClassLoader.getSystemResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                        class_2960 id = idOf(entry.getName(), root, directory);
                        if (id != null && !found.containsKey(id)) {
                            try (Reader in = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
                                // A file that is not valid JSON throws here and stops the whole
                                // search, whereas the game's JSON data loader logs such a file and
                                // skips it.
                                found.put(id, JsonParser.parseReader(in));
                            }
                        }
                    }
                } else if (url.getProtocol().equals("file")) {
                    Path base = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve(root))) {
                        for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                            class_2960 id = idOf(base.relativize(file).toString().replace('\\', '/'), root, directory);
                            if (id != null && !found.containsKey(id)) {
                                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    found.put(id, JsonParser.parseReader(in));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** NAMESPACE:PATH for "ROOT/NAMESPACE/DIRECTORY/PATH.json", else null. */
    private static class_2960 idOf(String name, String root, String directory) {
        if (!name.startsWith(root + "/") || !name.endsWith(".json")) return null;
        String rest = name.substring(root.length() + 1);
        int slash = rest.indexOf('/');
        if (slash < 0 || !rest.startsWith(directory + "/", slash + 1)) return null;
        String path = rest.substring(slash + 1 + directory.length() + 1, rest.length() - ".json".length());
        return new class_2960(rest.substring(0, slash), path);
    }
}
