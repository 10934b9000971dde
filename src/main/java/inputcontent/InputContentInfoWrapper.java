/*
 * Implements InputContentCompat by holding an InputContentInfo and forwarding each call to it;
 * unwrap returns that same object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentCompat {

    public final InputContentInfo contentInfo;

    /**
     * Accepts Object so callers need not name the platform type; any other type throws
     * ClassCastException here.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        contentInfo = (InputContentInfo) inputContentInfo;
    }

    /**
     * InputContentInfo exists only from API 25, so this constructor must not be reached on older
     * platforms.
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public void requestPermission() {
        contentInfo.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }

    @Override
    public ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    @Override
    public Object unwrap() {
        return contentInfo;
    }
}
