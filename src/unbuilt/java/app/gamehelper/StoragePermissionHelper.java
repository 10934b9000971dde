package app.gamehelper;

import androidx.fragment.app.Fragment;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

import java.util.ArrayList;
import java.util.List;

import fragmentscopes.FragmentPermissionScope;

import app.dialogs.ViewBindingFragment;

import app.util.Checks;

import scopes.PermissionScope;

import permissions.PermissionDispatcher;
import permissions.PermissionRequest;

/**
 * Builds storage-permission prompts for the wrapped fragment and hands its localized texts to the
 * scope's dispatcher.
 */
public final class StoragePermissionHelper {
    public final Fragment fragment;

    public StoragePermissionHelper(ViewBindingFragment viewBindingFragment) {
        this.fragment = viewBindingFragment;
    }

    /**
     * Rationale prompt: true is passed with the denied permissions, the write-storage reason, a
     * "request again" label and a cancel label.
     */
    public final void showStoragePermissionRationale(PermissionScope permissionScope, List<String> deniedPermissions) {
        Checks.checkNotNullParameter(this.fragment, "$this_requestPermissionToSaveEmoji");
        Checks.checkNotNullParameter(permissionScope, "scope");
        String string = this.fragment.getString(R.string.request_reason_write_storage_text);
        // checkExpression rejects a null result from getString, which is also why each text is
        // checked before use.
        Preconditions.checkExpression(string, "getString(...)");
        String string2 = this.fragment.getString(R.string.request_again_text);
        Preconditions.checkExpression(string2, "getString(...)");
        ((PermissionDispatcher) permissionScope.dispatcher).requestPermissions((PermissionRequest) permissionScope.request, true, deniedPermissions, string, string2, this.fragment.getString(R.string.cancel_text));
    }

    public final void showSettingsRedirect(FragmentPermissionScope fragmentPermissionScope, ArrayList<String> deniedPermissions) {
        Checks.checkNotNullParameter(this.fragment, "$this_requestPermissionToSaveEmoji");
        Checks.checkNotNullParameter(fragmentPermissionScope, "scope");
        String string = this.fragment.getString(R.string.grant_manually_in_settings_notification);
        Preconditions.checkExpression(string, "getString(...)");
        String string2 = this.fragment.getString(R.string.i_got_it_text);
        Preconditions.checkExpression(string2, "getString(...)");
        ((PermissionDispatcher) fragmentPermissionScope.dispatcher).requestPermissions((PermissionRequest) fragmentPermissionScope.request, false, deniedPermissions, string, string2, this.fragment.getString(R.string.cancel_text));
    }
}
