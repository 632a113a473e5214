// Stand-in for the engine's texture atlas (libGDX TextureAtlas): reads region names and sizes from a text atlas file.
package c1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class k_2 {
    private final Map<String, a_2> a = new LinkedHashMap<>();

    /**
     * Reads a libGDX text atlas: each page starts after a blank line with its file name and unindented
     * {@code key: value} lines; then come region names, each followed by indented {@code key: value} lines,
     * of which {@code size: w, h} gives the region's size.
     */
    public k_2(InputStream in) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            boolean page = true;
            String name = null;
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    page = true;
                } else if (page) {
                    page = false;
                } else if (!Character.isWhitespace(line.charAt(0))) {
                    if (line.indexOf(':') < 0) name = line.trim();
                } else if (name != null && line.trim().startsWith("size:")) {
                    String[] wh = line.substring(line.indexOf(':') + 1).split(",");
                    a.putIfAbsent(name, new a_2(name, Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim())));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The region with this name; throws IllegalArgumentException naming it when the atlas has none. */
    public a_2 a(String name) {
        a_2 region = a.get(name);
        if (region == null) throw new IllegalArgumentException("No region in the atlas: " + name);
        return region;
    }

    /** A region of the atlas (libGDX AtlasRegion), known by its name. */
    public static class a_2 extends l_2 {
        private final String a;

        public a_2(String name, int width, int height) {
            super(width, height);
            a = name;
        }

        @Override
        public String toString() {
            return a;
        }
    }
}
