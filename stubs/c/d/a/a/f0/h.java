package c.d.a.a.f0;

import java.io.OutputStream;

/**
 * Stand-in for a blob download request: the blob's file, from the given offset, to the stream.
 */
public class h {

    public final n blob;
    public final OutputStream out;
    public final long offset;

    public h(n blob, e options, Object source, Object accessCondition, Object range, Object length, e requestOptions, OutputStream out, long offset) {
        // Options, access condition, range and length are dropped, unlike the real request, which
        // applies them.
        this.blob = blob;
        this.out = out;
        this.offset = offset;
    }
}
