package app.gamehelper;

import androidx.fragment.app.Fragment;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

import java.util.List;

import app.dialogs.ViewBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

/**
 * Builds storage-permission prompts for the wrapped fragment and hands its localized texts to the
 * PermissionX scope it is given.
 */
public final class StoragePermissionHelper {
    public final Fragment fragment;

    public StoragePermissionHelper(ViewBindingFragment viewBindingFragment) {
        this.fragment = viewBindingFragment;
    }

    /**
     * Rationale prompt: the denied permissions, the write-storage reason, a "request again" label
     * and a cancel label.
     */
    public final void showStoragePermissionRationale(ExplainScope permissionScope, List<String> deniedPermissions) {
        Intrinsics.checkNotNullParameter(this.fragment, "$this_requestPermissionToSaveEmoji");
        Intrinsics.checkNotNullParameter(permissionScope, "scope");
        String string = this.fragment.getString(R.string.request_reason_write_storage_text);
        // checkNotNullExpressionValue rejects a null result from getString, which is also why each
        // text is checked before use.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this.fragment.getString(R.string.request_again_text);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        permissionScope.showRequestReasonDialog(deniedPermissions, string, string2, this.fragment.getString(R.string.cancel_text));
    }

    public final void showSettingsRedirect(ForwardScope fragmentPermissionScope, List<String> deniedPermissions) {
        Intrinsics.checkNotNullParameter(this.fragment, "$this_requestPermissionToSaveEmoji");
        Intrinsics.checkNotNullParameter(fragmentPermissionScope, "scope");
        String string = this.fragment.getString(R.string.grant_manually_in_settings_notification);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this.fragment.getString(R.string.i_got_it_text);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        fragmentPermissionScope.showForwardToSettingsDialog(deniedPermissions, string, string2, this.fragment.getString(R.string.cancel_text));
    }
}
