package com.midelio;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an animated GIF89a that loops forever. The logical screen has the size of the first
 * frame, and all frames share one global palette: a uniform 6x7x6 RGB cube (252 colours), reached
 * with a 4x4 ordered dither so gradients keep their look. Image data is LZW-compressed.
 * <p>
 * Usage: start(stream), then addFrame/setDelay for each frame, then finish(). A frame is written
 * when the next frame is added or on finish(), with the delay in effect at that moment, so
 * setDelay may be called before or after addFrame (GifInterpolation calls it after).
 * Methods return false once writing to the stream has failed.
 */
public class AnimatedGifEncoder {
    private static final int[][] BAYER = {{0, 8, 2, 10}, {12, 4, 14, 6}, {3, 11, 1, 9}, {15, 7, 13, 5}};
    private static final int HASH_BITS = 13;
    private static final int HASH_SIZE = 1 << HASH_BITS;
    private static final int MAX_CODES = 4096;

    private OutputStream out;
    private boolean ok;
    private int width, height;
    /** Delay in hundredths of a second. */
    private int delay;
    /** Palette indices of the frame not yet written, null if there is none. */
    private byte[] pending;
    private int pendingWidth, pendingHeight;

    // LZW output state: bits not yet written and the current sub-block.
    private int bitBuffer, bitCount, blockLength;
    private final byte[] block = new byte[255];
    private final int[] hashKeys = new int[HASH_SIZE];
    private final int[] hashCodes = new int[HASH_SIZE];

    /** Starts a new GIF on the stream. The stream is flushed, never closed, by finish(). */
    public boolean start(OutputStream os) {
        out = os;
        ok = os != null;
        width = height = 0;
        pending = null;
        return ok;
    }

    /** Sets the frame delay in milliseconds; GIF stores it in hundredths of a second. */
    public void setDelay(int ms) {
        delay = Math.min(Math.max((ms + 5) / 10, 0), 0xFFFF);
    }

    /** Adds a frame. Pixels beyond the first frame's size are cut off. */
    public boolean addFrame(Bitmap bitmap) {
        if (!ok || bitmap == null) {
            return false;
        }
        try {
            if (width == 0) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                writeHeader();
            }
            writePending();
            pendingWidth = Math.min(bitmap.getWidth(), width);
            pendingHeight = Math.min(bitmap.getHeight(), height);
            pending = quantize(bitmap, pendingWidth, pendingHeight);
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }

    /** Writes the last frame and the trailer. Returns false if no frame was added or on error. */
    public boolean finish() {
        if (!ok || width == 0) {
            return false;
        }
        try {
            writePending();
            out.write(0x3B);
            out.flush();
        } catch (IOException e) {
            ok = false;
        }
        boolean result = ok;
        ok = false;
        return result;
    }

    private void writeHeader() throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(width);
        writeShort(height);
        // Global colour table of 256 entries, 8 bits per primary; background 0, no aspect ratio.
        out.write(new byte[] {(byte) 0xF7, 0x00, 0x00});
        for (int i = 0; i < 256; i++) {
            int r = i < 252 ? i / 42 : 0, g = i < 252 ? i / 6 % 7 : 0, b = i < 252 ? i % 6 : 0;
            out.write(r * 255 / 5);
            out.write(g * 255 / 6);
            out.write(b * 255 / 5);
        }
        // NETSCAPE2.0 application extension: loop count 0 means forever.
        out.write(new byte[] {0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[] {0x03, 0x01, 0x00, 0x00, 0x00});
    }

    /** Maps the pixels to the 6x7x6 cube with ordered dithering; transparency is blended on white. */
    private static byte[] quantize(Bitmap bitmap, int w, int h) {
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] indices = new byte[w * h];
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i++) {
                int c = pixels[i], a = c >>> 24;
                int t = (2 * BAYER[y & 3][x & 3] + 1) * 255;
                int r = level(blend((c >> 16) & 0xFF, a), 5, t);
                int g = level(blend((c >> 8) & 0xFF, a), 6, t);
                int b = level(blend(c & 0xFF, a), 5, t);
                indices[i] = (byte) ((r * 7 + g) * 6 + b);
            }
        }
        return indices;
    }

    private static int blend(int v, int alpha) {
        return (v * alpha + 255 * (255 - alpha)) / 255;
    }

    /** Dithered level 0..steps of v (0..255); t is the scaled threshold below 32 * 255. */
    private static int level(int v, int steps, int t) {
        return (v * steps * 32 + t) / (255 * 32);
    }

    private void writePending() throws IOException {
        if (pending == null) {
            return;
        }
        // Graphic control extension: disposal "do not dispose", delay, no transparency.
        out.write(new byte[] {0x21, (byte) 0xF9, 0x04, 0x04});
        writeShort(delay);
        out.write(new byte[] {0x00, 0x00});
        // Image descriptor at (0, 0), no local colour table, not interlaced.
        out.write(new byte[] {0x2C, 0x00, 0x00, 0x00, 0x00});
        writeShort(pendingWidth);
        writeShort(pendingHeight);
        out.write(0);
        writeLzw(pending);
        pending = null;
    }

    /** LZW-compresses 8-bit indices into sub-blocks; a hash table maps (prefix, byte) to a code. */
    private void writeLzw(byte[] data) throws IOException {
        final int clear = 256, end = 257;
        out.write(8); // minimum code size
        bitBuffer = bitCount = blockLength = 0;
        Arrays.fill(hashKeys, -1);
        int next = end + 1, codeWidth = 9;
        writeCode(clear, codeWidth);
        int prefix = data[0] & 0xFF;
        for (int i = 1; i < data.length; i++) {
            int c = data[i] & 0xFF, key = (prefix << 8) | c;
            int slot = (key * 0x9E3779B1) >>> (32 - HASH_BITS);
            while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                slot = (slot + 1) & (HASH_SIZE - 1);
            }
            if (hashKeys[slot] == key) {
                prefix = hashCodes[slot];
                continue;
            }
            writeCode(prefix, codeWidth);
            if (next < MAX_CODES) {
                hashKeys[slot] = key;
                hashCodes[slot] = next;
                // The code just added must fit in the width of the next code written.
                if (next++ == (1 << codeWidth)) {
                    codeWidth++;
                }
            } else {
                writeCode(clear, codeWidth);
                Arrays.fill(hashKeys, -1);
                next = end + 1;
                codeWidth = 9;
            }
            prefix = c;
        }
        writeCode(prefix, codeWidth);
        writeCode(end, codeWidth);
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xFF);
        }
        if (blockLength > 0) {
            out.write(blockLength);
            out.write(block, 0, blockLength);
        }
        out.write(0); // block terminator
    }

    private void writeCode(int code, int codeWidth) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += codeWidth;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int b) throws IOException {
        block[blockLength++] = (byte) b;
        if (blockLength == 255) {
            out.write(255);
            out.write(block, 0, 255);
            blockLength = 0;
        }
    }

    private void writeShort(int v) throws IOException {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }
}
