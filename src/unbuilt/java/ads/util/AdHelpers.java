/*
 * Static helpers for an ad and sharing integration. They convert dip to pixels, build a
 * staging-resource upload request from an image Uri, write surrounding-text extras into an
 * EditorInfo, validate ad configuration strings and shift a small index range to one-based values.
 * The methods share no mutable state and can be called in any order. The two validators chain: the
 * bidding check runs the ad-unit and placement check first and returns its error unchanged, so the
 * first failing field decides the single AdError returned.
 */
package ads.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import com.facebook.b0_2;
import com.facebook.d0_2;
import com.facebook.i0_2;
import com.facebook.internal.o0_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.iu0;

import java.io.File;
import java.io.FileNotFoundException;

import text.Strings;

public abstract class AdHelpers {
    /**
     * Zero, which is also what toOneBased returns for any index outside 0 to 13.
     */
    public static final int UNSET = 0;
    public static final iu0 requestGate = new iu0(18);
    public static final id0 lookupCache = new id0(19);
    /**
     * Shared zero-length array; since it has no elements it cannot be altered, so one instance can
     * serve every caller.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Converts dip to pixels, rounded to the nearest pixel. At density 2.0, 10 dip
     * gives 20 px. Returns 0 when the context has no Resources.
     */
    public static int dpToPx(Context context, float dip) {
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics()) + 0.5f);
    }

    public static final d0_2 buildStagingRequest(com.facebook.a_2 token, Uri imageUri, o0_2 callback) throws FileNotFoundException {
        ParcelFileDescriptor fileDescriptor;
        b0_2 attachment;
        String path = imageUri.getPath();
        // A file Uri must also have a non-null path; a file Uri without one is not a content Uri
        // either, so it falls through to the exception.
        if (Strings.areEqual("file", imageUri.getScheme()) && path != null) {
            // Opened read-only; a path that does not exist throws FileNotFoundException, which
            // propagates to the caller.
            fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            attachment = new b0_2(fileDescriptor);
        } else if (Strings.areEqual("content", imageUri.getScheme())) {
            // The content Uri itself is handed to the attachment, with no descriptor opened here.
            attachment = new b0_2(imageUri);
        } else {
            throw new com.facebook.p_2("The image Uri must be either a file:// or content:// Uri");
        }
        // Bundle with one entry, the attachment under the key file, sent with POST to the
        // staging_resources edge of me.
        Bundle parameters = new Bundle(1);
        parameters.putParcelable("file", attachment);
        return new d0_2(token, "me/staging_resources", parameters, i0_2.POST, callback);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selStart, int selEnd) {
        // Extras are created only when absent, so entries already present are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Null text stores a null value under the key rather than removing it; non-null text is
        // copied into a new builder, keeping its spans.
        SpannableStringBuilder surroundingText = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

    /**
     * Returns null when both IDs are non-empty. The ad unit is checked first, so if both are empty
     * only its error, code 101, is returned and logged at error level.
     */
    public static AdError checkAdUnitAndPlacement(String adUnitId, String placementId) {
        if (TextUtils.isEmpty(adUnitId)) {
            AdError adError = AdErrors.createError(101, "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.");
            Log.e("z", adError.toString());
            return adError;
        }
        if (TextUtils.isEmpty(placementId)) {
            AdError adError = AdErrors.createError(101, "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI.");
            Log.e("z", adError.toString());
            return adError;
        }
        return null;
    }

    public static AdError checkBiddingSignal(String adUnitId, String placementId, String biddingSignal) {
        AdError validationError = checkAdUnitAndPlacement(adUnitId, placementId);
        if (validationError != null) {
            return validationError;
        }
        // Reached only after both IDs pass; an empty signal gives code 103 and is logged as a
        // warning, not an error.
        if (TextUtils.isEmpty(biddingSignal)) {
            AdError adError = AdErrors.createError(103, "Missing or invalid Mintegral bidding signal in this ad request.");
            Log.w("z", adError.toString());
            return adError;
        }
        return null;
    }

    /**
     * Maps 0 to 13 to index plus one, so 5 gives 6; any other value, including 14 and negatives,
     * gives 0.
     */
    public static int toOneBased(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }
}
