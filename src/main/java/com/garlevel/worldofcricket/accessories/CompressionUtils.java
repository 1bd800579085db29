/*
 * Two static methods around java.util.zip: compress deflates a whole array in the zlib format and
 * decompress inflates it back. Each drains its output into a growing buffer in 4 KB steps.
 */
package com.garlevel.worldofcricket.accessories;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Deflate compression of saved records.
 */
public final class CompressionUtils {

    private CompressionUtils() {
    }

    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish marks the input as complete, so the loop below ends once all of it is deflated.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // end frees the native zlib memory at once rather than at garbage collection.
        deflater.end();
        return out.toByteArray();
    }

    /** Throws DataFormatException for bytes that are not compressed, as the loaders expect. */
    public static byte[] decompress(byte[] data) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Zero output while more input or a dictionary is needed means the data stopped
                // early or needs a dictionary that is never given; without this check the loop
                // would spin forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated data");
                }
                out.write(buffer, 0, n);
            }
        } finally {
            // Runs even when inflate throws DataFormatException on bad bytes.
            inflater.end();
        }
        return out.toByteArray();
    }
}
