/*
 * Stand-in for Luban (top.zibin.luban), the image compression library, which is not served at the
 * version the code names: a small working replacement with the members the code calls. with(context)
 * starts a builder, load(file) adds an image, ignoreBy(kb) sets the size in KB up to which an image
 * is returned as it is, and get() compresses (sub-sampled decode, JPEG re-encode into
 * the cache directory) and returns one file per image, in order.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        /** Longest side, in pixels, that the sub-sampled decode aims at. */
        private static final int MAX_SIDE = 1280;
        private static final int QUALITY = 60;

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>(files.size());
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new IOException("no such image: " + source);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            // Luban turns a JPEG upright by its EXIF orientation before re-encoding; this stub
            // does not, so the copy keeps the pixels as stored.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("cannot encode " + source);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        /** Powers of two, so the decoder can sub-sample exactly. */
        private static int sampleSize(int width, int height) {
            int size = 1;
            while (Math.max(width, height) / size > MAX_SIDE) {
                size *= 2;
            }
            return size;
        }
    }
}
