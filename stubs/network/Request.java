/*
 * Stand-in for Fast Android Networking's request (not served). The app's one download names no
 * address, so it is served from the file that the stand-in server holds (stubs/server/emojiOutput.json):
 * download() writes that file, under its own name, into the directory the request names.
 */
package network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;

public final class Request {
    public static final String SERVED_FILE = "emojiOutput.json";

    public final String dirPath;
    public final HashMap<String, List<String>> headers;
    public final int priority;
    public int sequenceNumber;
    public Object listener;

    public Request(RequestBuilder builder) {
        this.dirPath = builder.dirPath;
        this.headers = builder.headers;
        this.priority = builder.priority;
    }

    public void download() throws IOException {
        File target = new File(dirPath, SERVED_FILE);
        File part = new File(dirPath, SERVED_FILE + ".part");
        try (InputStream in = Request.class.getResourceAsStream("/server/" + SERVED_FILE)) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
