// Stand-in for Minecraft's Resource (intermediary class_3298): a file of a resource pack (here: on the class path).
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class class_3298 {
    private final URL url;

    public class_3298(URL url) { this.url = url; }

    /** getReader. */
    public BufferedReader method_43039() throws IOException {
        return new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
    }
}
