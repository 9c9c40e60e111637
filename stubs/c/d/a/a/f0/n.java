package c.d.a.a.f0;

import java.io.File;
import java.util.Date;

/**
 * Stand-in for a block blob: d its name, a its properties, b its file, e its client.
 */
public class n {

    public final String d;
    public final Properties a;
    public final File b;
    public final j e;

    public n(File file, j client) {
        d = file.getName();
        a = new Properties("BlockBlob", new Date(file.lastModified()));
        b = file;
        e = client;
    }

    /** The blob's properties: a its type, d its last-modified time. */
    public static class Properties {
        public final String a;
        public final Date d;

        public Properties(String type, Date lastModified) {
            a = type;
            d = lastModified;
        }
    }
}
