/*
 * DataInputStream whose close does nothing, so code that closes this wrapper leaves the underlying
 * input stream open for later reads.
 */
package analytics.core;

import java.io.DataInputStream;
import java.io.InputStream;

public final class NonClosingDataInputStream extends DataInputStream {
    public NonClosingDataInputStream(InputStream in, int size) {
        super(in);
    }

    @Override
    public final void close() {
    }
}
