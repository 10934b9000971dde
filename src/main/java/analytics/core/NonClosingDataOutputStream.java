/*
 * DataOutputStream whose close does nothing, so the underlying stream stays open and nothing is
 * flushed on close; callers must flush themselves.
 */
package analytics.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class NonClosingDataOutputStream extends DataOutputStream {
    public NonClosingDataOutputStream(OutputStream out, int size) {
        super(out);
    }

    @Override
    public final void close() {
    }
}
