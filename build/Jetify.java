/*
 * Rewrites a support-library jar so that its classes refer to AndroidX packages. main reads each
 * entry of the input zip in turn. Each .class entry goes through ASM's ClassRemapper, which
 * renames types by the prefix table MAP. Every other entry is copied to the output zip byte for
 * byte, under the same name. read drains one entry fully, so that ClassReader gets the whole class
 * at once.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/** Points an old support-library jar at the AndroidX classes, as the jetifier does: Jetify IN.jar OUT.jar */
public class Jetify {
    /**
     * Order matters because the first matching prefix wins. The two single-class v4/view entries
     * must come before the general android/support/v4/view/ entry. With that order,
     * android/support/v4/view/ViewPager becomes androidx/viewpager/widget/ViewPager and not
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        // Keeps everything after the matched prefix. For example,
                        // android/support/annotation/NonNull maps to androidx/annotation/NonNull.
                        // A name that matches no prefix falls through and is returned unchanged.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = read(in);
                if (e.getName().endsWith(".class")) {
                    // With flags 0 the writer recomputes neither frames nor stack sizes, so the
                    // values read from the input class are written back as given.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name, so the input entry's time and other
                // metadata are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // ZipInputStream.read returns -1 at the end of the current entry, not of the whole file,
        // so each call drains exactly one entry.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
