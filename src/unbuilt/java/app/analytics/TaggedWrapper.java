/*
 * Adapts one object to many unrelated callback interfaces, with value as the payload that each
 * interface method casts to its own type and kind as the tag that picks branches in create and
 * toString. Content methods read a ContentInfo, encode borrows from a BytePool, the menu callbacks
 * use an ActionMenuView, applyTrimPaths walks a list of TrimSegment, and logEvent and
 * isDebugLoggable read measurement objects. register replaces value with a BreadcrumbCallback,
 * which onEvent then uses to write analytics events as Crashlytics breadcrumbs. A method called on
 * an instance holding another payload type fails with ClassCastException.
 */
package app.analytics;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y1_2;

import breadcrumbs.BreadcrumbProvider;

import checks.Guard;

import com.bumptech.glide.manager.o_2;
import com.google.android.gms.common.api.internal.i_2;

import connection.ConnectionFailureListener;

import content.ContentCompat;

import crash.BreadcrumbCallback;
import crash.CrashController;
import crash.CrashCore;
import crash.LogWriteTask;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import events.AnalyticsListener;

import geometry.PathCache;
import geometry.PathTrims;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import markup.Element;

import app.util.Defaults;
import app.util.NullChecks;
import app.util.Settings;
import app.util.SettingsHolder;
import app.util.ValueSupplier;

import loaders.ByteConverter;
import loaders.ContextLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import measurement.EventLogHook;
import measurement.MeasurementContext;
import measurement.MeasurementLogger;
import measurement.MeasurementService;

import menu.DeferredTask;
import menu.MenuCallback;
import menu.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

import pools.BytePool;

import serializers.WrappedSerializer;

import shapes.TrimSegment;

import storage.ContextStore;

import widgets.ToolbarHolder;

import analytics.core.BasicSerializer;
import analytics.core.Serializer;
import analytics.core.SerializerFactory;
import analytics.core.ValueCodec;

/**
 * Callers must pick the constructor and kind that match the interface they will call, because
 * every interface method casts value without checking it.
 */
public final class TaggedWrapper implements y1_2, MenuCallback, ContentCompat, ByteConverter, DataEncoder, LoaderFactory, com.bumptech.glide.load.data.g_2, o_2, SerializerFactory, ConnectionFailureListener, ValueSupplier, EventLogHook, AnalyticsListener, BreadcrumbProvider {

    /**
     * Fixed by the constructor, for example 5 for a ContentInfo, 9 for the shared ContextStore and
     * 26 for a MeasurementContext.
     */
    public final int kind;
    /**
     * Only register replaces the payload after construction; the other methods only read or cast
     * it.
     */
    public Object value;

    /**
     * Leaves value null; the second argument is unused and only tells this constructor apart from
     * TaggedWrapper(int).
     */
    public TaggedWrapper(int kind, int ignored) {
        this.kind = kind;
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 5;
        // Calling getClass throws NullPointerException for a null contentInfo before it is stored.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public TaggedWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedWrapper(Context context) {
        this.kind = 9;
        NullChecks.checkParameter(context, "context");
        // The first context passed creates the process-wide ContextStore; later contexts reuse
        // that instance.
        if (ContextStore.instance == null) {
            ContextStore.instance = new ContextStore(context);
        }
        ContextStore store = ContextStore.instance;
        NullChecks.checkValue(store);
        this.value = store;
    }

    public TaggedWrapper(com.facebook.internal.i_2 value) {
        this.kind = 4;
        this.value = value;
    }

    public TaggedWrapper(MeasurementContext measurementContext) {
        this.kind = 26;
        this.value = measurementContext;
    }

    /**
     * Every kind except 22 starts with an empty list, such as the list applyTrimPaths reads; kind
     * 22 keeps value null, which onEvent treats as having no callback.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.value = new ArrayList<>();
            return;
        }
        this.value = null;
    }

    /**
     * One parameter entry is added per bundle key: name x with key a mapped to 1 gives
     * {"name":"x","parameters":{"a":1}}, and keys mapped to null are dropped by JSONObject.put.
     */
    public static String toEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final Serializer create(int index) {
        // The index argument is ignored: kind 18 gets BasicSerializer(1) and every other kind gets
        // a WrappedSerializer around ValueCodec(3).
        switch (this.kind) {
            case 18:
                return new BasicSerializer(1);
            default:
                return new WrappedSerializer(new ValueCodec(3), 22);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void b() {
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        return new ContextLoader((Context) this.value, 1);
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        // A null or empty name is rejected and nothing is posted; an error is logged only when the
        // service has a context.
        if (TextUtils.isEmpty(name)) {
            MeasurementContext measurementContext = ((MeasurementService) this.value).context;
            if (measurementContext != null) {
                MeasurementLogger logger = measurementContext.logger;
                MeasurementContext.ensureInitialized(logger);
                logger.errors.log("_err", "AppId not known when logging event");
            }
            return;
        }
        ((MeasurementService) this.value).scheduler().post(new DeferredTask(this, name, bundle));
    }

    /**
     * Rewinds the ByteBuffer to position 0 before returning it, so each caller reads from the
     * start; the limit is not changed.
     */
    @Override
    public final Object f() {
        ((Buffer) (ByteBuffer) this.value).position(0);
        return (ByteBuffer) this.value;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        // Before register runs, this is null and events are dropped without a message.
        BreadcrumbCallback callback = (BreadcrumbCallback) this.value;
        if (callback != null) {
            try {
                // The $A$: prefix followed by the event JSON forms the breadcrumb text.
                String message = "$A$:" + toEventJson(bundle, name);
                CrashCore core = callback.core;
                core.getClass();
                // The timestamp is relative to the core's start, so an event 5000 ms after
                // startTime is recorded as 5000.
                long timestamp = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.getClass();
                LogWriteTask task = new LogWriteTask(controller, timestamp, message);
                // The write runs on the controller's worker, so onEvent returns without waiting
                // for it.
                controller.worker.submit(task);
            } catch (JSONException e) {
                // A serialization failure only logs a warning, and that event is lost.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        androidx.appcompat.widget.p_2 presenter = actionMenuView.C;
        int handled = 0;
        if (presenter != null) {
            ToolbarHolder holder = (ToolbarHolder) actionMenuView.C;
            Toolbar toolbar = (Toolbar) holder.toolbar;
            if (toolbar.I.a(menuItem)) {
                handled = 1;
            } else {
                toolbar.getClass();
            }
        }
        return handled != 0;
    }

    @Override
    public final void register(BreadcrumbCallback callback) {
        this.value = callback;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final Object convert(byte[] bytes) {
        // The stream reads the given array directly, so later changes to bytes show through it.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        // Borrows a 65536-byte array from the pool; finally gives it back, including when an
        // IOException occurs.
        byte[] buffer = (byte[]) ((BytePool) this.value).get(65536, byte[].class);
        boolean written = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies at most 65536 bytes per pass until read returns -1 at the end of the stream.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside try means a failed flush or close leaves written false.
            outputStream.close();
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closing again after a successful close is harmless; failures here are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BytePool) this.value).put(buffer);
        }
        // The input stream is not closed here; it stays with the caller.
        return written;
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        // Forwards the mode change to the view's x callback only when one is set.
        MenuCallback callback = ((ActionMenuView) this.value).x;
        if (callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    public final void applyTrimPaths(Path path) {
        // Walks the list from last to first, so a size of 3 visits indexes 2, 1 and 0; null and
        // hidden segments are skipped.
        int size = ((List) this.value).size();
        while (--size >= 0) {
            TrimSegment segment = (TrimSegment) ((List) this.value).get(size);
            PathCache cache = PathTrims.cache;
            if (segment != null && !segment.hidden) {
                // Start and end are percentages divided by 100 and offset is in degrees divided by
                // 360, so values 25, 75 and 90 become 0.25, 0.75 and 0.25.
                PathTrims.applyTrim(path, segment.start.floatValue() / 100.0F, segment.end.floatValue() / 100.0F, segment.offset.floatValue() / 360.0F);
            }
        }
    }

    public final boolean isDebugLoggable() {
        // True only when appId is empty and the logger's tag is loggable at Log.DEBUG.
        if (TextUtils.isEmpty(((MeasurementContext) this.value).appId)) {
            MeasurementLogger logger = ((MeasurementContext) this.value).logger;
            // The logger must be initialized before its tag is read.
            MeasurementContext.ensureInitialized(logger);
            if (Log.isLoggable(logger.getLogTag(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.b_2 result) {
        ((i_2) this.value).t(result);
    }

    @Override
    public final String toString() {
        // Only kinds 5, 16 and 17 describe their payload; kind 17 with a null element gives an
        // empty string.
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            case 16:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.t_2) this.value + "}";
            case 17: {
                Element element = (Element) this.value;
                // An element named div with id main renders as <div id="main">.
                return element != null ? String.format("<%s id=\"%s\">", element.name(), ((Element) this.value).id) : "";
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final Object get() {
        // Ignores value and wraps the shared Defaults.settings in a new SettingsHolder on each
        // call, after Guard checks that it is non-null.
        Settings settings = Defaults.settings;
        Guard.requireNonNull(settings);
        return new SettingsHolder(settings);
    }
}
