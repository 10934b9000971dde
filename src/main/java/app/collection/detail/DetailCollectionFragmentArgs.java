/*
 * Carries the one required argument of the detail-collection screen, an EmojiKitchenItem, and
 * rebuilds it from a navigation Bundle. fromBundle reads the "itemEmoji" key and rejects a missing
 * key or a null value with IllegalArgumentException. Equality, hash code and text form all come
 * from that single item.
 */
package app.collection.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class DetailCollectionFragmentArgs implements NavArgs {

    public final EmojiKitchenItem itemEmoji;

    public DetailCollectionFragmentArgs(EmojiKitchenItem itemEmoji) {
        // Keeps the non-null rule at construction as well, so an instance always holds an item and
        // hashCode can dereference it.
        Intrinsics.checkNotNullParameter(itemEmoji, "itemEmoji");
        this.itemEmoji = itemEmoji;
    }

    public static final DetailCollectionFragmentArgs fromBundle(Bundle bundle) {
        EmojiKitchenItem parcelable;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The Bundle's class loader is set before reading so that it can unmarshal the app's own
        // item class.
        bundle.setClassLoader(DetailCollectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itemEmoji")) {
            // Runs at run time even though the item type is fixed; it throws
            // UnsupportedOperationException only if EmojiKitchenItem is neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(EmojiKitchenItem.class) && !Serializable.class.isAssignableFrom(EmojiKitchenItem.class)) {
                throw new UnsupportedOperationException(EmojiKitchenItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            parcelable = (EmojiKitchenItem) bundle.get("itemEmoji");
            if (parcelable == null) {
                throw new IllegalArgumentException("Argument \"itemEmoji\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"itemEmoji\" is missing and does not have an android:defaultValue");
        }
        return new DetailCollectionFragmentArgs(parcelable);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailCollectionFragmentArgs)) {
            return false;
        }
        // Two args objects are equal exactly when their items are equal under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.itemEmoji, ((DetailCollectionFragmentArgs) obj).itemEmoji);
    }

    public final int hashCode() {
        return this.itemEmoji.hashCode();
    }

    public final String toString() {
        return "DetailCollectionFragmentArgs(itemEmoji=" + this.itemEmoji + ')';
    }
}
