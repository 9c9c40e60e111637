package c.d.a.a;

import c.d.a.a.f0.j;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the blob-storage account, backed by a local folder: the system property
 * "blob.store.dir" names the account's folder; a container is a sub-folder, a blob a file in it.
 */
public class c_2 {

    public final Map<String, String> settings = new HashMap<>();
    public final File folder;

    public c_2(String connectionString, File folder) {
        for (String pair : connectionString.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("Invalid connection string: " + connectionString);
            }
            settings.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // An AccountName is always required here, whereas the real parser also accepts a
        // development-storage string that names none.
        if (!settings.containsKey("AccountName")) {
            throw new IllegalArgumentException("The connection string names no account");
        }
        this.folder = folder;
    }

    /** Parses a "key=value;..." connection string. */
    public static c_2 g(String connectionString) {
        String dir = System.getProperty("blob.store.dir");
        if (dir == null || !new File(dir).isDirectory()) {
            throw new IllegalStateException("No blob store folder: set blob.store.dir to an existing folder");
        }
        return new c_2(connectionString, new File(dir));
    }

    /** The blob client of this account. */
    public j a() {
        return new j(this);
    }
}
