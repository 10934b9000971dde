/*
 * Stand-in for the Emoji Kitchen image server (https://www.gstatic.com/android/keyboard/emojikitchen/),
 * which can't be reached here. Glide asks it first for every address (com/bumptech/glide/
 * GeneratedAppGlideModuleImpl.java hooks it in): those under that server get its one picture, the plain
 * placeholder emojikitchen.png beside this file; all others go on to Glide's own loaders.
 */
package server;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;

public final class EmojiKitchenServer implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
    public static final String ADDRESS = "https://www.gstatic.com/android/keyboard/emojikitchen/";

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return url.toStringUrl().startsWith(ADDRESS);
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new Picture());
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    /** One answer: the placeholder's bytes. */
    static final class Picture implements DataFetcher<InputStream> {
        private InputStream stream;

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            stream = EmojiKitchenServer.class.getResourceAsStream("/server/emojikitchen.png");
            if (stream == null) {
                callback.onLoadFailed(new IOException("no emojikitchen.png"));
            } else {
                callback.onDataReady(stream);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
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
