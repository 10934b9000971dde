/*
 * Gives a common view of committed input content: content URI, optional link URI, description,
 * permission request and the underlying object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentCompat {
    Uri getContentUri();
    void requestPermission();
    Uri getLinkUri();
    ClipDescription getDescription();
    Object unwrap();
}
