/*
 * Stand-in for the two image servers that can't be reached here: the Emoji Kitchen server
 * (https://www.gstatic.com/android/keyboard/emojikitchen/) and Noto's emoji pictures
 * (https://fonts.gstatic.com/s/e/notoemoji/latest/<code>/emoji.svg). Glide asks it first for every address
 * (com/bumptech/glide/GeneratedAppGlideModuleImpl.java hooks it in). A Noto address gets an SVG made from its
 * code: one plain rounded square in a colour computed from the code, with the code written on it. An Emoji
 * Kitchen address gets a PNG made the same way from its two codes. All other addresses go on to Glide's own loaders.
 */
package server;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class EmojiKitchenServer implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
    public static final String ADDRESS = "https://www.gstatic.com/android/keyboard/emojikitchen/";
    public static final String NOTO = "https://fonts.gstatic.com/s/e/notoemoji/latest/";

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return url.toStringUrl().startsWith(ADDRESS) || url.toStringUrl().startsWith(NOTO);
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new Picture(url.toStringUrl()));
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    /**
     * The picture for lines of text: a rounded square in a colour computed from them (each channel 112-239, so
     * that black text stays readable), with each line written on it.
     */
    static String svg(String... lines) {
        int hash = String.join(" ", lines).hashCode() * 0x9E3779B1;
        hash ^= hash >>> 15;
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"256\" height=\"256\" viewBox=\"0 0 128 128\">")
            .append(String.format("<rect width=\"128\" height=\"128\" rx=\"24\" fill=\"#%02x%02x%02x\"/>",
                112 + (hash & 0x7f), 112 + (hash >> 8 & 0x7f), 112 + (hash >> 16 & 0x7f)));
        for (int i = 0; i < lines.length; i++) {
            svg.append(String.format("<text x=\"64\" y=\"%d\" font-size=\"28\" text-anchor=\"middle\">%s</text>",
                74 + (i * 2 - lines.length + 1) * 16, lines[i]));
        }
        return svg.append("</svg>").toString();
    }

    /** One answer, made from the address: a Noto code's SVG, or the PNG of an Emoji Kitchen pair (u<left>_u<right>.png). */
    static final class Picture implements DataFetcher<InputStream> {
        private final String url;

        Picture(String url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                if (url.startsWith(NOTO)) {
                    String code = url.substring(NOTO.length(), url.indexOf('/', NOTO.length()));
                    callback.onDataReady(new ByteArrayInputStream(svg(code).getBytes(StandardCharsets.UTF_8)));
                    return;
                }
                String name = url.substring(url.lastIndexOf('/') + 1).replace(".png", "").replace("u", "");
                Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                SVG.getFromString(svg(name.split("_"))).renderToCanvas(new Canvas(bitmap));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                callback.onDataReady(new ByteArrayInputStream(png.toByteArray()));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
