/*
 * Wraps an InputConnection so that committed content is offered to a callback first. The platform
 * InputContentInfo is wrapped for the callback, and the target connection gets the original
 * request only when the callback returns false.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.app.i_2;

import compat.TaggedWrapper;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final i_2 commitCallback;

    public ContentCommitConnection(InputConnection target, i_2 commitCallback) {
        super(target, false);
        this.commitCallback = commitCallback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TaggedWrapper contentInfoCompat = null;
        if (inputContentInfo != null) {
            // Below API 25 the callback gets null even when content was supplied.
            contentInfoCompat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new TaggedWrapper(new InputContentInfoWrapper(inputContentInfo), 6) : null;
        }
        // A true result marks the commit as handled, and the target connection is never called.
        if (commitCallback.f(contentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
