import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step: merges the classes of every AAR (classes.jar and libs/*.jar) into one class folder,
 * and keeps each AAR's res/ and package name for aapt.
 * Args: aarDir classesOut resOut
 * Resource folders for API 30 and up are left out, as that framework-res.apk is API 29.
 * The libraries' resources are adapted to Debian's aapt v1 (see forAapt); AndroidBuild.aliasNewerAttrs
 * gives the R fields of the attributes dropped here.
 */
public class MergeAars {
    static final List<String> NEWER_ATTRS = List.of("lStar");

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classes);
        Files.createDirectories(resOut);
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        Collections.sort(files);
        StringBuilder packages = new StringBuilder();
        int count = 0;
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                boolean hasRes = false;
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { count += unjar(in, classes, name); }
                    } else if (n.startsWith("res/") && !n.matches("res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/.*")) {
                        hasRes = true;
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = forAapt(new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                    } else if (n.startsWith("assets/")) {
                        Path out = resOut.resolve("assets").resolve(n.substring(7));
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) pkg = m.group(1);
                    }
                }
                if (hasRes && pkg != null) packages.append(name).append(' ').append(pkg).append('\n');
            }
        }
        Files.writeString(resOut.resolve("packages.txt"), packages.toString());
        System.out.println("MergeAars: " + files.size() + " AARs, " + count + " class files");
    }

    /**
     * What aapt v1 can't read: attributes newer than its framework-res, the <id> tag (written as an id item),
     * a format given again on an android: attribute inside a declare-styleable, and a
     * reference to an id that another file declares (declared here too), a percentage dimen (as a fraction item).
     */
    static String forAapt(String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                 .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                 .replace("=\"@id/", "=\"@+id/")
                 .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        for (String a : NEWER_ATTRS) {
            xml = xml.replaceAll("<attr name=\"android:" + a + "\"\\s*/>", "")
                     .replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "")
                     .replaceAll("<item name=\"android:" + a + "\">[^<]*</item>", "");
        }
        return xml;
    }

    static int unjar(InputStream in, Path classes, String aarName) throws IOException {
        int count = 0;
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + aarName + "_" + n.substring(n.lastIndexOf('/') + 1);
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            if (n.endsWith(".class")) count++;
        }
        return count;
    }
}
