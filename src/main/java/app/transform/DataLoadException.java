/*
 * Checked IOException subtype with no fields beyond its serialVersionUID.
 */
package app.transform;

import java.io.IOException;

public final class DataLoadException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;
}
