import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step of the app module (run by maven-antrun before compiling):
 * 1. copies src/main/java, less the files that left-out.txt names, into target/filtered-src;
 * 2. runs Debian's aapt on src/main/res and the libraries' res/ (libs/target/aar-res): R.java for the app,
 *    for each package of ours whose R the code imports, and for each library package with resources,
 *    and the resource apk that Robolectric reads;
 * 3. writes Robolectric's test_config.properties naming that apk, the manifest and the assets.
 * The manifest that aapt and Robolectric read is the source one with ${applicationId} filled in (target/AndroidManifest.xml).
 * aapt renames the package of the apk's manifest to the application id, the package name that the app
 * reports; R and the manifest's class names stay in the code's namespace, APP_PACKAGE.
 * Args: rootDir targetDir aarResDir applicationId
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "com.elrino.artimindchatbox";
    static final List<String> OWN_R_PACKAGES = List.of("com.elrino.synevan", "com.main.coreai", "com.ixlaro.aivideo",
            "com.cyrilix.control", "com.elrino.signature", "com.elrino.inappupdate", "com.belnezo.supergradienttextview");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toRealPath(), target = Paths.get(args[1]), aarRes = Paths.get(args[2]);
        String applicationId = args[3];
        Files.createDirectories(target);
        Path manifest = target.resolve("AndroidManifest.xml").toAbsolutePath();
        Files.writeString(manifest, Files.readString(root.resolve("src/main/AndroidManifest.xml")).replace("${applicationId}", applicationId));
        // The compilers read target/classes too: a class left there by an earlier build would hide a missing one.
        deleteTree(target.resolve("classes"));
        int[] counts = copySources(root, target.resolve("filtered-src"));
        System.out.println("AndroidBuild: " + counts[0] + " source files in the build, " + counts[1] + " left out");
        Path rOut = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_"), assets = target.resolve("merged-assets");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        deleteTree(assets);
        copyTree(root.resolve("src/main/assets"), assets);
        copyTree(aarRes.resolve("assets"), assets);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "--rename-manifest-package", applicationId, "-I", FRAMEWORK,
                "-J", rOut.toString(), "-F", apk.toString(), "-A", assets.toString()));
        if (Files.isDirectory(root.resolve("src/main/res"))) cmd.addAll(List.of("-S", root.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>(OWN_R_PACKAGES);
        for (String line : Files.readAllLines(aarRes.resolve("packages.txt"))) {
            String[] p = line.trim().split(" ");
            if (p.length < 2) continue;
            cmd.addAll(List.of("-S", aarRes.resolve(p[0]).resolve("res").toString()));
            if (!p[1].equals(APP_PACKAGE)) packages.add(p[1]);
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");
        aliasNewerAttrs(rOut);
        giveLayoutAliasesTheirTargetsId(root.resolve("src/main/res"), rOut);
        Path cfg = target.resolve("robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies the sources that left-out.txt does not name; returns {in the build, left out}. */
    static int[] copySources(Path root, Path out) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(root.resolve("left-out.txt"))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            int colon = line.indexOf(": ");
            leftOut.add(colon < 0 ? line : line.substring(0, colon));
        }
        deleteTree(out);
        Path src = root.resolve("src/main/java");
        int[] counts = new int[2];
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
            if (leftOut.contains(rel)) { counts[1]++; continue; }
            counts[0]++;
            Path dest = out.resolve(rel);
            Files.createDirectories(dest.getParent());
            Files.copy(f, dest);
        }
        return counts;
    }

    /**
     * MergeAars drops android:lStar (API 31) from the libraries' styleables, as the API 29 framework-res.apk
     * lacks it; their classes still read X_android_lStar, which here reads the same index as the library's own
     * lStar attribute.
     */
    static void aliasNewerAttrs(Path rOut) throws IOException {
        Pattern own = Pattern.compile("public static final int (\\w+)_lStar\\s*=\\s*(\\d+);");
        List<Path> rs;
        try (Stream<Path> s = Files.walk(rOut)) { rs = s.filter(p -> p.endsWith("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String text = Files.readString(r);
            Matcher m = own.matcher(text);
            StringBuilder add = new StringBuilder();
            while (m.find()) {
                String styleable = m.group(1);
                if (styleable.endsWith("_android") || text.contains(styleable + "_android_lStar")) continue;
                add.append("        public static final int ").append(styleable).append("_android_lStar = ")
                   .append(m.group(2)).append(";\n");
            }
            if (add.length() == 0) continue;
            int styleableClass = text.indexOf("public static final class styleable {");
            int insert = text.indexOf('\n', styleableClass) + 1;
            Files.writeString(r, text.substring(0, insert) + add + text.substring(insert));
        }
    }

    /**
     * The code names some layouts twice (a plain name and a short one). aapt gives an alias item
     * (<item type="layout" name="X">@layout/Y</item>) an id of its own, but data binding looks a layout up by
     * id, so R.layout.X is given Y's id: both names stand for one layout, as they did where the code was built.
     */
    static void giveLayoutAliasesTheirTargetsId(Path res, Path rOut) throws IOException {
        Map<String, String> alias = new HashMap<>();
        Pattern item = Pattern.compile("<item\\s+name=\"(\\w+)\"\\s+type=\"layout\"\\s*>@layout/(\\w+)</item>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                Matcher m = item.matcher(Files.readString(f));
                while (m.find()) alias.put(m.group(1), m.group(2));
            }
        }
        if (alias.isEmpty()) return;
        List<Path> rs;
        try (Stream<Path> s = Files.walk(rOut)) { rs = s.filter(p -> p.endsWith("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String text = Files.readString(r);
            int start = text.indexOf("public static final class layout {");
            if (start < 0) continue;
            int end = text.indexOf("\n    }", start);
            String layout = text.substring(start, end);
            Map<String, String> ids = new HashMap<>();
            Matcher f = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(layout);
            while (f.find()) ids.put(f.group(1), f.group(2));
            for (Map.Entry<String, String> a : alias.entrySet()) {
                String target = a.getValue();
                for (int hops = 0; alias.containsKey(target) && hops < 10; hops++) target = alias.get(target);
                if (ids.containsKey(a.getKey()) && ids.containsKey(target)) {
                    layout = layout.replace("public static final int " + a.getKey() + "=" + ids.get(a.getKey()) + ";",
                            "public static final int " + a.getKey() + "=" + ids.get(target) + ";");
                }
            }
            Files.writeString(r, text.substring(0, start) + layout + text.substring(end));
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) { Files.createDirectories(to); return; }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
