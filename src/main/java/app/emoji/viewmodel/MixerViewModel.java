/*
 * Drives the emoji mixer screen. The two picked emojis live in leftEmoji and rightEmoji, both
 * starting as "", and isReady, starting false, is re-evaluated through an EnableStateObserver,
 * tagged 0 for left and 1 for right, whenever either changes. findMatches looks up the partners of
 * one emoji in the json pair table and publishes them in matchedEmojis. Loading, saving and
 * inserting run as coroutines in viewModelScope, which cancels them when the view model is
 * cleared; the setValue calls here must run on the main thread.
 */
package app.emoji.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import data.EmojiStore;
import data.EmojiRepository;
import app.connectivity.StackTraceHandler;
import observer.ObserverWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class MixerViewModel extends ViewModel {
    public final EmojiRepository repository;
    public final EmojiStore store;
    /**
     * Stays null until something assigns it; while it is null, findMatches publishes null for
     * every emoji.
     */
    public JsonObject json;
    public final MutableLiveData<String> leftEmoji;
    public final MutableLiveData<String> rightEmoji;
    public final MutableLiveData<String> matchResult;
    public final MutableLiveData<List<EmojiPack>> emojiPacks;
    public final MediatorLiveData<Boolean> isReady;
    public final MutableLiveData<List<String>> matchedEmojis;

    public MixerViewModel(EmojiRepository repository, EmojiStore store) {
        this.repository = repository;
        this.store = store;
        this.leftEmoji = new MutableLiveData("");
        this.rightEmoji = new MutableLiveData("");
        this.matchResult = new MutableLiveData();
        this.emojiPacks = new MutableLiveData();
        this.isReady = new MediatorLiveData(Boolean.FALSE);
        this.matchedEmojis = new MutableLiveData();
        EnableStateObserver onLeftChanged = new EnableStateObserver(this, 0);

        this.isReady.addSource(this.leftEmoji, new ObserverWrapper(8, onLeftChanged));

        EnableStateObserver onRightChanged = new EnableStateObserver(this, 1);

        this.isReady.addSource(this.rightEmoji, new ObserverWrapper(8, onRightChanged));

        loadPairs();
    }

    public final void loadPairs() {
        // Only an exception handler is added to viewModelScope, so this coroutine starts on the
        // scope's main dispatcher rather than on IO.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), new StackTraceHandler(3), CoroutineStart.DEFAULT, new LoadEmojiOutputCoroutine(this, null));
    }

    public final void findMatches(String emoji) {
        String emojiNonNull = emoji;

        if (emojiNonNull == null) {
            // Nếu null, coi là chuỗi rỗng
            emojiNonNull = "";
        }

        // Giờ, emojiNonNull chắc chắn có thể gọi length() an toàn.
        if (emojiNonNull.length() == 0) {
            // null means there is nothing to look up, whereas an empty list later means the emoji
            // has an entry but no partners.
            this.matchedEmojis.setValue(null);
            return;
        }
        try {

            JsonObject root = json;
            JsonArray it = null;

            if (root != null) {

                JsonElement entry = root.get(emojiNonNull);
                it = entry == null ? null : entry.getAsJsonArray();
            }

            if (it == null) {
                this.matchedEmojis.setValue(null);
                return;
            }

            // Each pair lists two emojis; collect the partner of the given one
            ArrayList matches = new ArrayList();
            // For key "A" with pairs {A,B} and {C,A} this collects [B, C]; a pair {A,A} adds A
            // once, and a pair without A is skipped.
            for (JsonElement element : (Iterable<JsonElement>) it) {
                JsonObject obj = ((JsonElement) element).getAsJsonObject();
                String leftEmoji = obj.get("leftEmoji").getAsString();
                String rightEmoji = obj.get("rightEmoji").getAsString();

                if (Intrinsics.areEqual(leftEmoji, emoji)) {
                    matches.add(rightEmoji);

                } else if (Intrinsics.areEqual(rightEmoji, emoji)) {
                    matches.add(leftEmoji);
                }
            }

            this.matchedEmojis.setValue(matches);

        } catch (Exception e) {
            // A non-array entry, a non-object element, or a missing leftEmoji or rightEmoji field
            // throws above, and the result falls back to null rather than a partial list.
            this.matchedEmojis.setValue(null);
            e.printStackTrace();

        }
    }

    public final void loadEmojiPacks() {
        Collection packs = (Collection) this.emojiPacks.getValue();
        // A load still in progress has not set a value, so calls made before it finishes each
        // launch another load.
        if (packs == null || packs.isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new StackTraceHandler(4)), CoroutineStart.DEFAULT, new LoadEmojiPackCoroutine(this, null));
        }
    }

    public final void insertEmojiKitchenItem(EmojiKitchenItem item) {
        // Fire-and-forget on IO: the caller gets no completion or failure signal.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveKitchenItemCoroutine(this, item, null));
    }

    /** Saves the bitmap to the gallery on IO, named by matchResult; the callbacks run there too. */
    public final void saveImage(Bitmap bitmap, Runnable onComplete, Runnable onFailure) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveNamedImageCoroutine(this, bitmap, onComplete, onFailure, null));
    }

    /**
     * Leaves json and emojiPacks untouched, so a reset needs no reload.
     */
    public final void reset() {
        this.leftEmoji.setValue("");
        this.rightEmoji.setValue("");
        this.matchResult.setValue(null);
        this.matchedEmojis.setValue(null);
    }

}
