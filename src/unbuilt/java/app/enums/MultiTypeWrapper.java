/*
 * Adapts one delegate object to many unrelated callback and codec interfaces. The constructor used
 * fixes the delegate's type, and the kind field picks a branch in the few methods that switch on
 * it. Each interface method casts delegate to the type it expects, so calling one on a wrapper
 * built around a different delegate fails with ClassCastException. readShort, readUnsignedShort,
 * readFully and skip read from an InputStream delegate, while write and read frame a counted list
 * of records for a Serializer delegate, the kind of list serializer getSerializer returns.
 */
package app.enums;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.o_2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import registry.RegistryEntry;

import emoji.TextViewHelper;

import coordinator.ChildLayoutParams;

import app.remoteconfig.ConfigRepository;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import app.util.SnapshotHolder;
import app.util.SnapshotSource;

import appdelegate.ActivityDelegate;

import measurement.EventCallback;
import measurement.EventRecorder;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.InsetsState;

import loaders.ByteConverter;
import loaders.DataLoader;
import loaders.EmptyLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceDataLoader;

import analytics.core.AttributeBuilder;
import analytics.core.BaseEventChannel;
import analytics.core.NonClosingDataInputStream;
import analytics.core.NonClosingDataOutputStream;
import analytics.core.RecordSerializer;
import analytics.core.Serializer;
import analytics.core.SerializerFactory;
import analytics.core.Snapshot;
import analytics.core.VariantManager;

import app.loader2.TimeoutUrlLoader;

import app.transform.ByteReader;
import app.transform.EndOfStreamException;

import buffers.BufferAdapter;

import connection.ConnectionListener;

import encoding.Encoder;

import holders.WrapperHolder;

import objects.Equality;

public final class MultiTypeWrapper implements InsetsListener, MenuCallback, LoaderFactory, ByteConverter, ByteReader, o_2, SerializerFactory, Serializer, ConnectionListener, SnapshotSource, EventCallback, BufferAdapter {
    public static MultiTypeWrapper instance;
    /**
     * Read only by onApplyInsets (1), createLoader (15) and toString (0, 18); the other methods
     * act on delegate alone.
     */
    public int kind;
    /**
     * Its runtime type comes from the constructor: for example, a ConfigRepository from the
     * Context constructor or an ArrayList for kind 19.
     */
    public Object delegate;

    public MultiTypeWrapper(Context context) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(context, "context");
        // Creates the shared ConfigRepository on first use and reuses that instance afterwards as
        // the delegate.
        if (ConfigRepository.instance == null) {
            ConfigRepository.instance = new ConfigRepository(context);
        }
        ConfigRepository repository = ConfigRepository.instance;
        Intrinsics.checkNotNull(repository);
        this.delegate = repository;
    }

    @Override
    public final Class getElementType() {
        // Pairs with wrapBuffer, which turns a byte array into this element type.
        return ByteBuffer.class;
    }

    @Override
    public final void onChildSelected(MenuModel menu, boolean allMenusAreClosing) {
        // A sub-menu selection closes the whole menu tree from its root before the callback is
        // told.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        // The callback is optional; with none set, the selection is handled only by the close
        // above.
        MenuCallback callback = ((m_2) this.delegate).g;
        if (callback != null) {
            callback.onChildSelected(menu, allMenusAreClosing);
        }
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState windowInsets) {
        switch (this.kind) {
            case 1:
                // Example: a top inset of 24 that computeTopInset maps to 0 is replaced by insets
                // with top 0 and the same left, right and bottom, while an unchanged top passes
                // the original object through.
                int previousTop = windowInsets.getTopInset();
                int currentTop = ((ActivityDelegate) this.delegate).computeTopInset(windowInsets, null);
                return ViewCompat.onApplyWindowInsets(view, previousTop != currentTop ? windowInsets.replaceInsets(windowInsets.getLeftInset(), currentTop, windowInsets.getRightInset(), windowInsets.getBottomInset()) : windowInsets);
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
                // Insets equal to the stored ones are ignored, so a repeated dispatch of the same
                // value requests no layout.
                if (!Equality.areEqual(coordinatorLayout.p, windowInsets)) {
                    coordinatorLayout.p = windowInsets;
                    boolean hadTopInset = windowInsets.getTopInset() > 0;
                    coordinatorLayout.q = hadTopInset;
                    // Drawing is skipped only when there is no positive top inset and no
                    // background.
                    coordinatorLayout.setWillNotDraw(!hadTopInset && (coordinatorLayout.getBackground() == null));
                    InsetsImpl impl = windowInsets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int index = 0;
                        while (index < childCount) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            if (ViewCompat.getFitsSystemWindows(childAt)) {
                                ChildLayoutParams layoutParams = (ChildLayoutParams) childAt.getLayoutParams();
                                if (layoutParams.behavior == null || !impl.isConsumed()) {
                                    index++;
                                } else {
                                    break;
                                }
                            } else {
                                index++;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets;
        }
    }

    @Override
    public final DataLoader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 15:
                // Kind 15 reads from Android Resources, with EmptyLoader.FACTORY passed alongside.
                return new ResourceDataLoader((Resources) this.delegate, EmptyLoader.FACTORY);
            default:
                // Every other kind expects delegate to be a MultiTypeWrapper, which the URL loader
                // receives.
                return new TimeoutUrlLoader((MultiTypeWrapper) this.delegate);
        }
    }

    @Override
    public final void write(OutputStream stream, Object value) throws IOException {
        List list = (List) value;
        DataOutputStream dataOutputStream = new NonClosingDataOutputStream(stream, 3);
        // A null list is written as a count of 0. writeInt puts the count first as four big-endian
        // bytes, then the delegate writes each item to the raw stream in list order, which is the
        // layout read expects.
        int size = list != null ? list.size() : 0;
        dataOutputStream.writeInt(size);
        for (int index = 0; index < size; index++) {
            Serializer serializer = (Serializer) this.delegate;
            Object item = list.get(index);
            serializer.write(stream, item);
        }
        dataOutputStream.flush();
    }

    @Override
    public final void logEvent(String name, int code, Throwable error, byte[] data, Map headers) {
        ((EventRecorder) this.delegate).recordEvent(name, code, error, data, headers);
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x01 then 0x02 give 0x0102, which is 258. End of stream in either read throws.
        return readShort() << 8 | readShort();
    }

    @Override
    public final Object read(InputStream stream) throws IOException {
        // Mirrors write: a count of 0 yields an empty list, and a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int count = new NonClosingDataInputStream(stream, 3).readInt();
        ArrayList records = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            Object record = ((Serializer) this.delegate).read(stream);
            // A record the serializer cannot produce aborts the whole list instead of leaving a
            // gap.
            if (record == null) {
                throw new IOException("Missing record.");
            }
            records.add(record);
        }
        return records;
    }

    /**
     * Scans in list order and returns the first entry whose data class is the given type or a
     * supertype of it, so earlier entries win; returns null when none matches. Example: with
     * entries for Object then String, asking for String returns the Object entry's encoder.
     */
    public final synchronized Encoder findConverter(Class type) {
        int size = ((List) this.delegate).size();
        for (int index = 0; index < size; index++) {
            RegistryEntry entry = (RegistryEntry) ((List) this.delegate).get(index);
            if (entry.dataClass.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    @Override
    public final short readShort() throws IOException {
        InputStream inputStream = (InputStream) this.delegate;
        // InputStream.read returns 0 to 255, or -1 at end of stream, so the result is one unsigned
        // byte widened to short.
        int value = inputStream.read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    @Override
    public final Object wrapBuffer(byte[] buffer) {
        // ByteBuffer.wrap shares the array rather than copying it, so later changes to the array
        // show through the buffer.
        return ByteBuffer.wrap(buffer);
    }

    @Override
    public final void onRestoreInstance(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.d_2) this.delegate).O0();
    }

    @Override
    public final void onLevelChanged(int level) {
        ((com.google.android.gms.common.api.internal.d_2) this.delegate).q(level);
    }

    @Override
    public final int readFully(int len, byte[] b) throws IOException {
        // Keeps reading until len bytes arrive or the stream ends, since one read may return fewer
        // bytes than asked.
        int totalBytesRead = 0;
        int bytesRead = 0;
        while (totalBytesRead < len && (bytesRead = ((InputStream) this.delegate).read(b, totalBytesRead, len - totalBytesRead)) != -1) {
            totalBytesRead += bytesRead;
        }
        // Throws only when the stream ended before any byte was read. A partial read returns its
        // count, for example 4 when 10 are asked and 4 remain, and len 0 returns 0 without
        // reading.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        }
        return totalBytesRead;
    }

    @Override
    public final long skip(long amount) throws IOException {
        if (amount < 0) {
            return 0L;
        }
        long remainingToSkip = amount;
        while (remainingToSkip > 0) {
            long bytesSkipped = ((InputStream) this.delegate).skip(remainingToSkip);
            // InputStream.skip may return 0 without being at the end, so one byte is read to tell
            // a stall from end of stream, and that byte counts as skipped.
            if (bytesSkipped <= 0) {
                if (((InputStream) this.delegate).read() == -1) {
                    break;
                }
                bytesSkipped = 1;
            }
            remainingToSkip -= bytesSkipped;
        }
        // Returns the bytes actually skipped: asking for 5 with 3 left gives 3.
        return amount - remainingToSkip;
    }

    @Override
    public final boolean isCurrentItem(MenuModel menu) {
        MenuModel currentMenu = ((m_2) delegate).e;
        // Returns false without consulting the callback when the menu is the one the delegate
        // already holds.
        if (menu == currentMenu) {
            return false;
        }
        // Requires a sub-menu that has an item.
        ((SubMenuModel) menu).item.getClass();
        MenuCallback callback = ((m_2) this.delegate).g;
        return callback != null ? callback.isCurrentItem(menu) : false;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((VariantManager) this.delegate).toString();
            case 18:
                // Kind 18 appends the delegate to the default identity string; kind 0 uses the
                // VariantManager's own text.
                return super.toString() + "{fragment=" + ((l_2) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object createSnapshot() {
        return new Snapshot(((SnapshotHolder) this.delegate).data);
    }

    @Override
    public final Serializer getSerializer(int schemaVersion) {
        // schemaVersion is not read; each call returns a new kind-22 list serializer whose write
        // and read frame records handled by RecordSerializer(3).
        return new MultiTypeWrapper(new RecordSerializer(3), 22);
    }

    public MultiTypeWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiTypeWrapper(AttributeBuilder builder) {
        this.kind = 11;
        // new HashMap copies the builder's values, so later changes to the builder do not reach
        // this read-only map.
        this.delegate = Collections.unmodifiableMap(new HashMap(builder.values));
    }

    public MultiTypeWrapper(EnumHelpers helpers) {
        this.kind = 14;
        this.delegate = new WrapperHolder(this);
    }

    public MultiTypeWrapper(TextView textView) {
        this.kind = 7;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new TextViewHelper(textView);
    }

    public MultiTypeWrapper(int kind) {
        Class<VariantManager> cls;
        VariantManager manager;
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = new ArrayDeque();
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 21:
            default:
                // Kinds without their own case share the VariantManager singleton, created on
                // first use under a lock on VariantManager.class so that two such constructors
                // cannot both create one.
                cls = VariantManager.class;
                synchronized (cls) {
                    if (VariantManager.instance == null) {
                        VariantManager.instance = new VariantManager();
                    }
                    manager = VariantManager.instance;
                }
                this.delegate = manager;
                return;
            case 12:
                this.delegate = new ArrayDeque();
                return;
            case 16:
                // Kind 16 nests a wrapper made by the EnumHelpers constructor, so its delegate is
                // a kind-14 wrapper holding a WrapperHolder.
                this.delegate = new MultiTypeWrapper((EnumHelpers) null);
                return;
            case 19:
                this.delegate = new ArrayList();
                return;
            case 20:
                this.delegate = new ConcurrentHashMap();
                return;
        }
    }

    public MultiTypeWrapper(BaseEventChannel baseEventChannel) {
        this(baseEventChannel, 23);
    }

    public MultiTypeWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 28);
    }
}
