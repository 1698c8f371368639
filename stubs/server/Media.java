/*
 * Part of the stand-in for the app's backend (see StandInServer): the image and video files that
 * the stand-in's goods, banners, icons and materials name. Images are small PNGs made here with
 * plain Java (zlib and CRC32 from java.util.zip); a video is a small byte file with an MP4 header.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The files the server hands out under /files/: each is registered by the seed and made on first request. */
final class Media {
    private static final class Spec {
        final int width;
        final int height;
        final boolean video;

        Spec(int width, int height, boolean video) {
            this.width = width;
            this.height = height;
            this.video = video;
        }
    }

    private final String base;
    private final Map<String, Spec> specs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> made = new ConcurrentHashMap<>();

    /** @param base the server's base URL, ending in "/" */
    Media(String base) {
        this.base = base;
    }

    /** Registers the PNG files/img/{name}.png of the given size and returns its URL. */
    String image(String name, int width, int height) {
        String path = "files/img/" + name + ".png";
        specs.put("/" + path, new Spec(width, height, false));
        return base + path;
    }

    /** Registers the video files/video/{name}.mp4 and returns its URL. */
    String video(String name) {
        String path = "files/video/" + name + ".mp4";
        specs.put("/" + path, new Spec(0, 0, true));
        return base + path;
    }

    /** The bytes of a registered file by its URL path (e.g. "/files/img/a.png"), or null. */
    byte[] bytes(String path) {
        Spec spec = specs.get(path);
        if (spec == null) {
            return null;
        }
        return made.computeIfAbsent(path, p -> spec.video ? mp4(p) : png(spec.width, spec.height, p.hashCode()));
    }

    static String contentType(String path) {
        return path.endsWith(".mp4") ? "video/mp4" : "image/png";
    }

    /**
     * An RGB PNG with a colour taken from the seed: diagonal bands of the colour and a lighter shade
     * inside a darker border, so each file looks different.
     */
    static byte[] png(int width, int height, int seed) {
        float hue = ((seed >>> 8) % 360) / 360f;
        int main = hsv(hue, 0.55f, 0.92f);
        int light = hsv(hue, 0.30f, 0.98f);
        int dark = hsv(hue, 0.70f, 0.60f);
        int band = Math.max(4, Math.min(width, height) / 8);
        int border = Math.max(1, Math.min(width, height) / 40);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                boolean edge = x < border || y < border || x >= width - border || y >= height - border;
                int rgb = edge ? dark : ((x + y) / band) % 2 == 0 ? main : light;
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A small file that starts like an MP4 (ftyp box) followed by a free box of filler. */
    static byte[] mp4(String name) {
        byte[] filler = ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
        int freeSize = 8 + 2048;
        byte[] out = new byte[24 + freeSize];
        putInt(out, 0, 24);
        ascii(out, 4, "ftypisom");
        putInt(out, 12, 0x200);
        ascii(out, 16, "isommp41");
        putInt(out, 24, freeSize);
        ascii(out, 28, "free");
        for (int k = 0; k < freeSize - 8; k++) {
            out[32 + k] = filler[k % filler.length];
        }
        return out;
    }

    private static int hsv(float h, float s, float v) {
        float r, g, b;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        switch ((int) (h * 6) % 6) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] target, int at, int value) {
        target[at] = (byte) (value >>> 24);
        target[at + 1] = (byte) (value >>> 16);
        target[at + 2] = (byte) (value >>> 8);
        target[at + 3] = (byte) value;
    }

    private static void ascii(byte[] target, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, target, at, bytes.length);
    }
}
