package c.d.a.a.g0;

import c.d.a.a.e;
import c.d.a.a.f0.h;
import c.d.a.a.f0.j;
import c.d.a.a.f0.n;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the request executor: runs a download, copying the blob's bytes to its stream.
 */
public class b_2 {

    public static void a(j client, n blob, h request, Integer timeout, e context) throws IOException {
        // No timeout or retry applies here, unlike the real executor, which retries under a retry
        // policy.
        try (InputStream in = new FileInputStream(blob.b)) {
            in.skip(request.offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                request.out.write(buffer, 0, read);
            }
        }
        context.b.add(blob.d);
    }
}
