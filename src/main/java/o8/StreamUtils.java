package o8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the stream to its end and decodes all of it in the given charset. The stream is left
     * open for the caller to close.
     */
    public static String readString(InputStream inputStream, Charset charset) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toString(charset.name());
    }
}
