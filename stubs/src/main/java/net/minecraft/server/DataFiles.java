// Stand-in for the server's data pack loading: the data/<namespace>/<directory>/<path>.json files on the class path
// (the mods' and the stand-ins'), read as the game reads its data packs.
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

    /**
     * Every data/NAMESPACE/DIRECTORY/PATH.json on the class path as NAMESPACE:PATH (PATH may hold slashes) with its
     * parsed JSON; the first found in class path order wins.
     */
    public static Map<class_2960, JsonElement> find(String directory) {
        Map<class_2960, JsonElement> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ClassLoader.getSystemResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                        class_2960 id = idOf(entry.getName(), directory);
                        if (id != null && !found.containsKey(id)) {
                            try (Reader in = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
                                found.put(id, JsonParser.parseReader(in));
                            }
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                        for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                            class_2960 id = idOf(base.relativize(file).toString().replace('\\', '/'), directory);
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

    /** NAMESPACE:PATH for "data/NAMESPACE/DIRECTORY/PATH.json", else null. */
    private static class_2960 idOf(String name, String directory) {
        if (!name.startsWith("data/") || !name.endsWith(".json")) return null;
        String rest = name.substring("data/".length());
        int slash = rest.indexOf('/');
        if (slash < 0 || !rest.startsWith(directory + "/", slash + 1)) return null;
        String path = rest.substring(slash + 1 + directory.length() + 1, rest.length() - ".json".length());
        return new class_2960(rest.substring(0, slash), path);
    }
}
