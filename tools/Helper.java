/*
 * Build helper (JDK only), run by Maven as `java tools/Helper.java <command> ...`.
 *
 *   aars <aar-list> <classes-dir> <res-dir>      unpack each AAR's classes.jar and libs/*.jar into classes-dir and
 *                                               its res/ into res-dir/NN, listed with its package in res-dir/list.txt
 *   testaars <test-aar-list> <main-aar-list> <classes-dir>
 *                                               unpack the classes of the AARs that only the tests use
 *   res <manifest> <res> <assets> <aar-res-dir> <R.java> <out-dir>
 *                                               compile the resources with Debian's aapt into out-dir/resources.ap_,
 *                                               the libraries' R classes into out-dir/gen and R.txt into out-dir
 *
 * The app's R class is given (src/main/java/io/talvenix/autoclick/R.java) and numbers the types the aapt2 way,
 * with anim at type 0x01. aapt v1 insists on attr at 0x01, so the resources are compiled with anim pinned at
 * 0x04, where attr would be, and the two type ids of package 0x7f are exchanged in every output afterwards.
 */

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs one command. The aars command writes res-dir/list.txt, and the res command reads that
 * file as its aar-res-dir input, so aars has to run before res.
 */
public class Helper {
    /**
     * The framework resources are linked with -I, so android: references resolve against package
     * 0x01; the lStar package is linked beside them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * PKG is the app package's top id byte. TYPE_A and TYPE_B are the two type bytes that swapId
     * and the table and XML walkers exchange.
     */
    static final int PKG = 0x7f, TYPE_A = 0x01, TYPE_B = 0x04;

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "aars": aars(readList(args[1]), Paths.get(args[2]), Paths.get(args[3])); break;
            case "testaars": {
                List<String> main = readList(args[2]);
                // Only AARs on the test list that are not on the main list are unpacked, and with
                // no resource dir, so no res or list.txt is written. For example, test
                // a.aar:b.aar:c.aar with main a.aar:b.aar unpacks only c.aar.
                List<String> test = readList(args[1]).stream().filter(a -> !main.contains(a)).collect(Collectors.toList());
                aars(test, Paths.get(args[3]), null);
                break;
            }
            case "res": res(args); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    static List<String> readList(String file) throws IOException {
        // The file holds one line of paths joined by the platform path separator. Trimming drops
        // the trailing newline, and an empty file gives an empty list rather than the one empty
        // entry that split would return.
        String s = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    // ---------------------------------------------------------------- AARs

    static void aars(List<String> aars, Path classes, Path resOut) throws IOException {
        Files.createDirectories(classes);
        StringBuilder list = new StringBuilder();
        // n counts every AAR, with or without resources, so resource dirs are numbered by list
        // position. The third AAR's res goes to res-dir/03 even if the first two had none.
        int n = 0;
        for (String aar : aars) {
            n++;
            try (ZipFile zip = new ZipFile(aar)) {
                String pkg = null;
                boolean hasR = false;
                Path resDir = resOut == null ? null : resOut.resolve(String.format("%02d", n));
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classes);
                        }
                    } else if (resDir != null && name.startsWith("res/")) {
                        // The 4-character "res/" prefix is cut off, so res/layout/a.xml lands in
                        // NN/layout/a.xml.
                        Path target = resDir.resolve(name.substring(4));
                        Files.createDirectories(target.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Qualified values folders such as values-v21 match too, and they are
                        // rewritten for aapt v1 before being written.
                        if (name.startsWith("res/values") && name.endsWith(".xml")) data = fixValues(data);
                        Files.write(target, data);
                    } else if (name.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) pkg = m.group(1);
                    } else if (name.equals("R.txt")) {
                        // An empty R.txt counts as no R, so that AAR's package is left out of
                        // --extra-packages and gets no R class.
                        hasR = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
                if (resDir != null) {
                    // Each AAR gets one line: its res dir, or "-" when it had no res files (the
                    // dir only exists once a file was written there), then its package or "-". res
                    // splits each line on this space.
                    list.append(Files.isDirectory(resDir) ? resDir.toString() : "-").append(' ')
                        .append(hasR && pkg != null ? pkg : "-").append('\n');
                }
            }
        }
        // list.txt is written even when no AAR had resources, because res always reads it.
        if (resOut != null) {
            Files.createDirectories(resOut);
            Files.write(resOut.resolve("list.txt"), list.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // module-info.class and META-INF are skipped. .kotlin_module files are kept, because
            // the Kotlin compiler reads them to find top-level declarations.
            if (e.isDirectory() || name.endsWith("module-info.class")) continue;
            if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
            Path target = classes.resolve(name);
            Files.createDirectories(target.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry.
            // REPLACE_EXISTING lets a later jar overwrite a class from an earlier one at the same
            // path.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt v1 reads neither `<id name="x"/>` nor a format on an android: attr inside declare-styleable. */
    static byte[] fixValues(byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // Both `<id name="a"/>` and `<id name="a"></id>` become `<item type="id" name="a"/>`.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // `<attr name="android:textColor" format="color"/>` becomes `<attr
        // name="android:textColor"/>`. The next line does the same when format comes before the
        // name.
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        s = s.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- resources

    static void res(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), res = Paths.get(a[2]), assets = Paths.get(a[3]);
        Path aarRes = Paths.get(a[4]), rJava = Paths.get(a[5]), out = Paths.get(a[6]);
        Path tmp = out.resolve("tmp");
        // Output from an earlier run is cleared first, so no stale R class or R.txt survives into
        // this run.
        deleteTree(out);
        Files.createDirectories(tmp);

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The app's res dir comes first. aapt gives earlier -S dirs precedence, so app resources
        // override library resources of the same name.
        resDirs.add(res.toString());
        for (String line : Files.readAllLines(aarRes.resolve("list.txt"))) {
            String[] p = line.split(" ");
            if (!p[0].equals("-")) resDirs.add(p[0]);
            // A package named by several AARs is passed to --extra-packages only once.
            if (!p[1].equals("-") && !packages.contains(p[1])) packages.add(p[1]);
        }

        Path lStar = lStarPackage(tmp);

        // First pass: which resources exist, under their real names (R field names lose the dots).
        Path pass1 = tmp.resolve("pass1-public.xml");
        // Pass 1 uses the same inputs but adds -P, so aapt writes a public.xml listing each
        // resource with the id it chose; only the names are used from it.
        List<String> cmd = aapt(manifest, lStar, resDirs, packages);
        cmd.addAll(List.of("-P", pass1.toString(), "-J", tmp.resolve("gen1").toString()));
        Files.createDirectories(tmp.resolve("gen1"));
        run(cmd);
        Map<String, String> realNames = new HashMap<>();
        Map<String, String> pass1Ids = new LinkedHashMap<>();
        // realNames maps the R-field spelling to the resource name, e.g. style/Theme_AppCompat to
        // Theme.AppCompat. pass1Ids keeps aapt's order, so the first attr it listed is the one
        // pinned.
        Matcher m = Pattern.compile("<public type=\"([^\"]+)\" name=\"([^\"]+)\" id=\"([^\"]+)\"").matcher(Files.readString(pass1));
        while (m.find()) {
            realNames.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
            pass1Ids.put(m.group(1) + "/" + m.group(2), m.group(3));
        }

        // Pin every id of the given R; anim goes to attr's slot for now, and one attr pins attr at 0x01.
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // With PKG filled in, the format gives 0x7f010000, so attr's type id becomes 0x01. The
        // break stops after a single attr.
        for (Map.Entry<String, String> e : pass1Ids.entrySet()) {
            if (e.getKey().startsWith("attr/")) {
                pub.append(String.format("  <public type=\"attr\" name=\"%s\" id=\"0x%02x010000\"/>\n", e.getKey().substring(5), PKG));
                break;
            }
        }
        // Each R field becomes a <public> pin in aapt's numbering. After the ids are exchanged
        // back, pass 2's output matches the given R.
        for (String[] f : rFields(rJava)) {
            String type = f[0], field = f[1];
            // The value is parsed as a long and narrowed to int, which keeps its 32 bits as they
            // are.
            int id = (int) Long.parseLong(f[2]);
            // Id names are used as spelled in R. Other types are mapped back to their real names,
            // and a type/field that pass 1 did not report gives null.
            String name = type.equals("id") ? field : realNames.get(type + "/" + field);
            // An id that only a layout's @+id makes is not defined for <public>: define it.
            if (type.equals("id")) pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
            if (name == null) {
                // An R field with no matching resource is reported and gets no pin.
                System.err.println("Helper: R." + type + "." + field + " has no resource");
                continue;
            }
            // swapId turns the given numbering into aapt's. For example, R.anim.x = 0x7f010003 is
            // pinned as 0x7f040003, and swapApk later turns it back into 0x7f010003.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapId(id)));
        }
        pub.append("</resources>\n");
        Path publicRes = tmp.resolve("public-res/values");
        Files.createDirectories(publicRes);
        Files.write(publicRes.resolve("public.xml"), pub.toString().getBytes(StandardCharsets.UTF_8));

        // Second pass: the real package.
        Path gen = out.resolve("gen");
        Files.createDirectories(gen);
        List<String> resAll = new ArrayList<>();
        // public-res, which holds the pins, is the first -S dir, ahead of the app's res.
        resAll.add(publicRes.getParent().toString());
        resAll.addAll(resDirs);
        cmd = aapt(manifest, lStar, resAll, packages);
        // Pass 2 writes R classes under gen, R.txt into out and the packaged resources into tmp,
        // all still in aapt's numbering.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", out.toString(),
            "-F", tmp.resolve("resources.ap_").toString()));
        // Assets are packed only when the assets dir exists.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        run(cmd);

        // Exchange the two type ids everywhere.
        swapApk(tmp.resolve("resources.ap_"), out.resolve("resources.ap_"));
        // R.txt and every generated R class hold their ids as text, so swapText rewrites them. The
        // packaged file was rewritten in binary just above.
        Path rTxt = out.resolve("R.txt");
        Files.writeString(rTxt, swapText(Files.readString(rTxt)));
        // The app's R class comes from source, so aapt's copy is deleted before the library R
        // classes are rewritten.
        Files.delete(gen.resolve("io/talvenix/autoclick/R.java"));
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Files.writeString(p, swapText(Files.readString(p)));
            }
        }
    }

    static List<String> aapt(Path manifest, Path lStar, List<String> resDirs, List<String> packages) {
        // The flags do the following: -f overwrites outputs, -m creates package dirs under -J,
        // --auto-add-overlay lets a later -S dir add resources the earlier ones lack, and
        // --non-constant-id writes R fields that are not compile-time constants.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--non-constant-id", "-M", manifest.toString(), "-I", FRAMEWORK, "-I", lStar.toString()));
        for (String d : resDirs) cmd.addAll(List.of("-S", d));
        // Each extra package gets its own R class with the same ids as the app.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        return cmd;
    }

    /** The API-29 framework lacks android:lStar, which androidx.core's styleables name. */
    static Path lStarPackage(Path tmp) throws Exception {
        Path dir = tmp.resolve("lstar");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
            + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path apk = tmp.resolve("lstar.apk");
        // -x builds an extending package, so its ids use package 0x01 as the framework does. The
        // <public> line sets lStar at 0x01010647, so android:lStar resolves to that id.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static List<String[]> rFields(Path rJava) throws IOException {
        List<String[]> fields = new ArrayList<>();
        String type = null;
        // The file is read line by line. A class declaration other than R sets the current type,
        // and each `int name = decimal;` becomes {type, name, value}: `public static final int
        // app_name = 2131755036;` inside class string gives {"string", "app_name", "2131755036"}.
        // Hex values are not picked up.
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = Pattern.compile("int (\\w+) = (-?\\d+);").matcher(line);
            if (f.find()) fields.add(new String[]{type, f.group(1), f.group(2)});
        }
        return fields;
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read in full before waitFor, so a full pipe cannot
        // stall aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : output.split("\n")) {
            // Blank lines and aapt's "ResourceType W" warnings are dropped; the rest is echoed.
            if (!line.isBlank() && !line.startsWith("ResourceType W")) System.out.println(line);
        }
        // A nonzero exit stops the build, after the output has been shown.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes each child before its parent dir.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    // ---------------------------------------------------------------- exchanging type ids 0x01 and 0x04

    static int swapId(int id) {
        // Only package 0x7f ids change. 0x7f040012 becomes 0x7f010012, 0x7f010003 becomes
        // 0x7f040003, and 0x7f020005 or 0x01010647 come back unchanged. The mask 0xff00ffff clears
        // the type byte before the other type is set.
        if ((id >>> 24) != PKG) return id;
        int type = (id >>> 16) & 0xff;
        if (type == TYPE_A) return (id & 0xff00ffff) | (TYPE_B << 16);
        if (type == TYPE_B) return (id & 0xff00ffff) | (TYPE_A << 16);
        return id;
    }

    static String swapText(String s) {
        // Only ids written with the prefix 0x7f0 and type 1 or 4 match. Matches are replaced in a
        // single pass, so an id moved from 01 to 04 is not moved back; for example, 0x7f010003
        // gives 0x7f040003.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(sb);
        return sb.toString();
    }

    static void swapApk(Path in, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc gets the table walk. Other entries whose first chunk type is
                // 0x0003 are compiled XML and get the XML walk, and all remaining files are copied
                // as they are.
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (data.length >= 8 && b.getShort(0) == 0x0003) swapXml(b);
                // The new entry keeps only the name and method. A STORED entry needs its size,
                // compressed size and CRC set before putNextEntry, so these are computed from the
                // rewritten bytes.
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zos.putNextEntry(n);
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    static void swapValue(ByteBuffer b, int valueOffset) {
        // valueOffset points at a Res_value: a 2-byte size, a zero byte, the data type at +3 and
        // the 4-byte data at +4. Only the types that hold a resource id are rewritten.
        int dataType = b.get(valueOffset + 3) & 0xff;
        // reference, attribute, dynamic reference, dynamic attribute
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(valueOffset + 4, swapId(b.getInt(valueOffset + 4)));
        }
    }

    static void swapTable(ByteBuffer b) {
        // The table header gives its own size at +2 and the table's total size at +4. Chunks are
        // walked by the size each one stores at +4.
        int headerSize = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int pos = headerSize; pos < end; pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) == 0x0200) swapPackage(b, pos);
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        // Only the app's package, with id 0x7f at +8, is rewritten.
        if (b.getInt(pkg + 8) != PKG) return;
        int headerSize = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // The type-name pool: entry i names type i + 1, so its offsets 0 and 3 change places.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // The type-pool offset, relative to the package start, follows the 4-byte id and the
        // 256-byte name. The pool's string offsets follow the pool header, whose size is stored at
        // +2.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets + 4 * (TYPE_A - 1));
        b.putInt(offsets + 4 * (TYPE_A - 1), b.getInt(offsets + 4 * (TYPE_B - 1)));
        b.putInt(offsets + 4 * (TYPE_B - 1), first);
        for (int pos = pkg + headerSize; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            // typeSpec (0x0202) and type (0x0201) chunks both carry the type id byte at +8, so
            // each chunk for type 4 becomes type 1 and the reverse. Type chunks also have their
            // values rewritten.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == TYPE_A) b.put(pos + 8, (byte) TYPE_B);
                else if (id == TYPE_B) b.put(pos + 8, (byte) TYPE_A);
            }
            if (type == 0x0201) swapTypeChunk(b, pos);
        }
    }

    static void swapTypeChunk(ByteBuffer b, int pos) {
        int headerSize = b.getShort(pos + 2) & 0xffff;
        // The per-entry offset array follows the header, and the entries' start at +16 is relative
        // to the chunk.
        int entryCount = b.getInt(pos + 12), entriesStart = pos + b.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
            int offset = b.getInt(pos + headerSize + 4 * i);
            // -1 marks an entry that this configuration does not define.
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            // Flag 0x0001 marks a map entry, such as a style. Without it, a single Res_value
            // follows the entry header.
            int size = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
            if ((flags & 0x0001) == 0) {
                swapValue(b, entry + size);
                continue;
            }
            b.putInt(entry + 8, swapId(b.getInt(entry + 8)));      // parent
            // A map entry's maps follow its header at 12 bytes each: the name id, then a
            // Res_value.
            int count = b.getInt(entry + 12), maps = entry + size;
            long[][] items = new long[count][];
            for (int k = 0; k < count; k++) {
                int map = maps + 12 * k;
                b.putInt(map, swapId(b.getInt(map)));
                swapValue(b, map + 4);
                // The key is held unsigned and the 8-byte Res_value as one little-endian long, so
                // writing them back restores the same bytes in the sorted order.
                items[k] = new long[]{b.getInt(map) & 0xffffffffL, b.getLong(map + 4)};
            }
            Arrays.sort(items, Comparator.comparingLong(x -> x[0]));   // bag keys stay sorted
            for (int k = 0; k < count; k++) {
                b.putInt(maps + 12 * k, (int) items[k][0]);
                b.putLong(maps + 12 * k + 4, items[k][1]);
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        // Binary XML is walked chunk by chunk, starting after the file header, using each chunk's
        // size at +4.
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff;
            if (type == 0x0180) {                                   // resource map
                // The resource map is an array of attribute ids, one for each leading string-pool
                // entry, and each of them is rewritten.
                for (int p = pos + headerSize; p < pos + b.getInt(pos + 4); p += 4) b.putInt(p, swapId(b.getInt(p)));
            } else if (type == 0x0102) {                            // start element
                int ext = pos + headerSize;
                // The attribute extension follows the node header, with attributeStart at +8,
                // attributeSize at +10 and attributeCount at +12. Each attribute's Res_value sits
                // 12 bytes in, after its namespace, name and raw value.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < attrCount; k++) swapValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) {                            // CDATA
                // The CDATA extension holds the text's string index, followed by a Res_value at
                // +4.
                swapValue(b, pos + headerSize + 4);
            }
        }
    }
}
