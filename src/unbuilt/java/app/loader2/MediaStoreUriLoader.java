/*
 * Loads images from MediaStore content URIs on Android 10 (Q) and newer. handles() accepts a URI
 * only on such devices when UriUtils recognises it as a MediaStore URI. buildLoadData keys the
 * load by the URI alone and defers the actual fetch to a MediaStoreFetcher, which gets the file
 * and stream loaders, the size, the options and the requested data class.
 */
package app.loader2;

import ads.util.UriUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import keys.ValueKey;

import load.LoadOptions;

import model.LoadData;
import model.ModelLoader;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader,
                               ModelLoader streamLoader, Class dataClass) {
        // The application context is kept rather than the caller's context, so the loader does not
        // hold a reference to a shorter-lived one.
        appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object urlObj) {
        Uri url = (Uri) urlObj;
        // Below API 29 this returns false for every URI, leaving such URIs to other loaders.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && UriUtils.isMediaStoreUri(url);
    }

    @Override
    public final LoadData buildLoadData(Object urlObj, int width,
                                                int height, LoadOptions options) {
        Uri url = (Uri) urlObj;
        // The key is built from the URI alone; width, height and options reach only the fetcher.
        ValueKey key = new ValueKey(url);
        return new LoadData(key,
                new MediaStoreFetcher(appContext, fileLoader, streamLoader,
                        url, width, height, options, dataClass));
    }
}
