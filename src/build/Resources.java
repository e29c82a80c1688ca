// Build step, run by Maven in generate-sources: puts each AAR's classes on the class path, compiles
// the app's and the AARs' resources with Debian's aapt into target/resources.apk and writes the
// libraries' R classes. aapt v1 wants attr as type 0x01, where the given R files put anim, so aapt
// gets public.xml with types 0x01 and 0x03 exchanged, and its output is exchanged back.
// Arguments: project dir, target dir, framework-res.apk, AAR packages that use their own R class.
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Resources {

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
        Path appRes = target.resolve("app-res"), apk = target.resolve("resources.apk");
        // -f overwrites the apk. --auto-add-overlay lets later -S folders add resources the first
        // one lacks. -m writes the R sources into package folders, and -I links against
        // framework-res.apk without packaging it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-m",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2]));

        Path res = base.resolve("src/main/res");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path out = appRes.resolve(res.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Only files named public.xml go through swapText. Every other file is copied byte
                // for byte and replaces a copy left by an earlier run.
                if (f.getFileName().toString().equals("public.xml")) {
                    Files.writeString(out, swapText(Files.readString(f)));
                } else {
                    Files.copy(f, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        cmd.addAll(List.of("-S", appRes.toString()));

        // aars.txt joins the AAR paths with the platform path separator; trim drops a trailing
        // newline so the last path stays exact.
        for (String aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            // Each AAR unpacks into its own folder, so cardview-1.0.0.aar goes to
            // aar-res/cardview-1.0.0 and equal res paths in two AARs don't overwrite each other.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path aarRes = target.resolve("aar-res").resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    // classes.jar and each jar under libs/ are unpacked into target/classes, so
                    // the app's compile step finds the library classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), classes);
                    } else if (n.startsWith("res/") && !entry.isDirectory()) {
                        Path out = aarRes.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        // This also matches qualified folders such as res/values-v21. For example,
                        // <id name="x" /> becomes <item type="id" name="x"/>; files outside the
                        // values folders are written unchanged.
                        if (n.startsWith("res/values")) {
                            // aapt v1 reads neither <id/> tags nor formats given to android: attrs.
                            data = new String(data, "UTF-8")
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                    .getBytes("UTF-8");
                        }
                        Files.write(out, data);
                    }
                }
            }
            if (Files.isDirectory(aarRes.resolve("res"))) {
                cmd.addAll(List.of("-S", aarRes.resolve("res").toString()));
            }
        }

        Files.createDirectories(gen);
        // --extra-packages makes aapt write the R class again in each package named by the fourth
        // argument, besides the manifest's package.
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--extra-packages", args[3]));
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build and
        // reports the full command.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        // The app's R and androidx.cardview's R are the given sources.
        Files.deleteIfExists(gen.resolve("com/lanvilia/pppkkemenag/R.java"));
        Files.deleteIfExists(gen.resolve("androidx/cardview/R.java"));
        try (Stream<Path> files = Files.walk(gen)) {
            // Every remaining R.java, in any package, gets types 1 and 3 exchanged back, so it
            // agrees with the given R sources.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith("R.java"))::iterator) {
                Files.writeString(f, swapText(Files.readString(f)));
            }
        }
        patchApk(apk);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().equals("module-info.class")) {
                continue;
            }
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, jar.readAllBytes());
        }
    }

    /**
     * The placeholder keeps the second replace from undoing the first: "0x7f010002" becomes
     * "0x7f0@0002", then "0x7f030002", while "0x7f030004" becomes "0x7f010004". Only lowercase hex
     * text matches, so 0x7F01 is left alone.
     */
    static String swapText(String s) {
        return s.replace("0x7f01", "0x7f0@").replace("0x7f03", "0x7f01").replace("0x7f0@", "0x7f03");
    }

    /**
     * For example, 0x7f010005 has type 1 and becomes 0x7f030005, and 0x7f030005 becomes
     * 0x7f010005. Ids outside package 0x7f, and types other than 1 and 3, pass unchanged.
     */
    static int swap(int id) {
        if ((id >>> 24) == 0x7f) {
            int type = (id >> 16) & 0xff;
            if (type == 1 || type == 3) {
                return (id & 0xff00ffff) | ((4 - type) << 16);
            }
        }
        return id;
    }

    /** Exchanges the id of a Res_value at pos when its data type names a resource. */
    static void swapValue(ByteBuffer b, int pos) {
        // A Res_value is a 2-byte size, a reserved byte, the data type, then 4 data bytes. Types
        // 1, 2, 7 and 8 are the reference and attribute kinds whose data is a resource id.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) {
            b.putInt(pos + 4, swap(b.getInt(pos + 4)));
        }
    }

    /**
     * Reads each entry fully and patches resources.arsc and binary XML in place in their arrays.
     * It then rebuilds the zip in memory with the same entry order and methods, and writes it over
     * the apk once the ZipFile is closed.
     */
    static void patchApk(Path apk) throws IOException {
        List<ZipEntry> entries = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data = zip.getInputStream(entry).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    patchTable(b);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && b.getInt(0) == 0x00080003) {
                    patchXml(b);
                }
                entries.add(entry);
                contents.add(data);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.size(); i++) {
                byte[] data = contents.get(i);
                ZipEntry entry = new ZipEntry(entries.get(i).getName());
                entry.setMethod(entries.get(i).getMethod());
                // ZipOutputStream needs size and CRC up front only for STORED entries; deflated
                // entries get them as they are written.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.write(apk, bytes.toByteArray());
    }

    static void patchTable(ByteBuffer b) {
        // Walks the top-level chunks from the end of the table header; each chunk has its type at
        // 0, header size at 2 and total size at 4. Only package chunks with id 0x7f change.
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200 || b.getInt(pos + 8) != 0x7f) {
                continue;
            }
            int header = b.getShort(pos + 2) & 0xffff, end = pos + b.getInt(pos + 4);
            // The type names: entries 0 and 2 of the type string pool's offsets.
            int pool = pos + b.getInt(pos + 268);
            // The package header's type-string offset sits at 268, after 8 header bytes, the
            // 4-byte id and a 256-byte name. Type id n is named by string n-1, so swapping offsets
            // 0 and 2 moves the names along with the ids.
            int offsets = pool + (b.getShort(pool + 2) & 0xffff);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            // typeSpec (0x0202) and type (0x0201) chunks both keep the type id at offset 8; other
            // chunks, such as the string pools, are skipped.
            for (int c = pos + header; c < end; c += b.getInt(c + 4)) {
                short type = b.getShort(c);
                if (type != 0x0201 && type != 0x0202) {
                    continue;
                }
                int id = b.get(c + 8) & 0xff;
                if (id == 1 || id == 3) {
                    b.put(c + 8, (byte) (4 - id));
                }
                if (type == 0x0201) {
                    patchEntries(b, c);
                }
            }
        }
    }

    /**
     * entryCount is at 12 and entriesStart at 16. One 4-byte offset per entry follows the header,
     * and -1 means no entry in this configuration.
     */
    static void patchEntries(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12), start = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) {
                continue;
            }
            int e = start + offset, size = b.getShort(e) & 0xffff;
            // Flag bit 1 marks a map entry; a simple entry's single Res_value follows its header.
            if ((b.getShort(e + 2) & 1) == 0) {
                swapValue(b, e + size);
                continue;
            }
            // A map entry holds its parent id at 8 and its map count at 12, then 12-byte maps of
            // an attribute id and a Res_value, all of which are exchanged.
            b.putInt(e + 8, swap(b.getInt(e + 8)));
            int maps = b.getInt(e + 12);
            for (int m = 0, map = e + size; m < maps; m++, map += 12) {
                b.putInt(map, swap(b.getInt(map)));
                swapValue(b, map + 4);
            }
        }
    }

    /**
     * Walks the chunks that follow the 8-byte file header, patching the resource map, start
     * elements and CDATA; string pools are left alone.
     */
    static void patchXml(ByteBuffer b) {
        for (int pos = 8; pos < b.limit(); pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff;
            int ext = pos + header;
            if (type == 0x0180) {
                // The resource map is an array of 4-byte attribute ids filling the rest of the
                // chunk, and each one is exchanged.
                for (int i = ext; i < pos + b.getInt(pos + 4); i += 4) {
                    b.putInt(i, swap(b.getInt(i)));
                }
            } else if (type == 0x0102) {
                // In a start element the extension after the header holds attributeStart at 8,
                // attributeSize at 10 and the count at 12. Each attribute's Res_value lies 12
                // bytes in.
                int start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    swapValue(b, ext + start + i * size + 12);
                }
            } else if (type == 0x0104) {
                // In CDATA the typed value follows a 4-byte string index.
                swapValue(b, ext + 4);
            }
        }
    }
}
