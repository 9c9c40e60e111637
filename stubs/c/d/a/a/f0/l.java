package c.d.a.a.f0;

import c.d.a.a.g0.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a blob container: the account folder's sub-folder of the same name.
 */
public class l {

    public final String name;
    public final j client;
    public final File folder;

    public l(String name, j client) {
        this.name = name;
        this.client = client;
        this.folder = new File(client.account.folder, name);
    }

    /** Lists the container: a blob for each file, the folder itself for each sub-folder. */
    public Iterable<Object> b() {
        File[] files = folder.listFiles();
        if (files == null) {
            throw new IllegalStateException("The specified container does not exist: " + name);
        }
        Arrays.sort(files);
        List<Object> items = new ArrayList<>();
        for (File file : files) {
            items.add(file.isDirectory() ? file : new n(file, client));
        }
        return new c_2(items);
    }
}
