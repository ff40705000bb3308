/*
 * Static helpers to delete a file and to copy bytes, either file to file through FileChannel
 * transfer or between any two streams with a fixed buffer. Each copy method closes the streams it
 * is given, so callers must not reuse them afterwards.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Helpers for copying and deleting files.
 */
public class FileCopyUtils {

    public static void deleteFile(String path) {
        // The boolean result of delete is dropped, so a missing or undeletable file goes
        // unreported.
        new File(path).delete();
    }

    /**
     * The target is overwritten, and the streams are closed through their channels in
     * copyFileChannel, or the source here when the target cannot be opened.
     */
    public static void copyFile(String source, String targetPath) throws IOException {
        FileInputStream fin = new FileInputStream(source);
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(targetPath);
        } catch (IOException e) {
            // Without this close the input stream would stay open when the target cannot be
            // created.
            fin.close();
            throw e;
        }

        FileCopyUtils.copyFileChannel(fin, fout);
    }

    public static void copyFileChannel(FileInputStream fin, FileOutputStream fout) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            inputChannel = fin.getChannel();
            outputChannel = fout.getChannel();
            // Copies from position 0 for the source's full size in a single transferTo call.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } finally {
            // The nested finally closes the output channel even when closing the input channel
            // throws.
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
            } finally {
                if (outputChannel != null) {
                    outputChannel.close();
                }
            }
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            // Copies in 1024-byte pieces; a 2500-byte source goes as 1024, 1024 and 452 bytes,
            // then read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        } finally {
            try {
                if (out != null) {
                    try {
                        // Flush runs before close, and the inner finally still closes the output
                        // stream if flush throws.
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            } finally {
                // The input stream is closed even if flushing or closing the output fails.
                if (in != null) {
                    in.close();
                }
            }
        }
    }
}
