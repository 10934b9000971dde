/*
 * Stand-in for Fast Android Networking's download request builder (not served): the directory the
 * file goes to, the headers and the priority (2 = medium, 4 = immediate).
 */
package network;

import java.util.HashMap;
import java.util.List;

public final class RequestBuilder {
    public final String dirPath;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public int priority;

    public RequestBuilder(String dirPath) {
        this.dirPath = dirPath;
    }
}
