package c.d.a.a.f0;

/**
 * Stand-in for the blob request options: a the time a request may take, in milliseconds.
 */
public class e {

    public Integer a;

    /** The options to use: those given, else the defaults for the blob type and client. */
    public static e b(e options, String blobType, j client) {
        // Given no options, every field stays null, whereas the real options take the client's
        // defaults.
        return options != null ? options : new e();
    }
}
