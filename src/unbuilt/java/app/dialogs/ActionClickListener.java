// Held out of the build: actions 8 and above of app/dialogs/ActionClickListener.java, which are the
// Facebook SDK's and Material Components' internal clicks (they need those libraries' internal
// classes). Nothing in the app builds a listener with these actions.
package app.dialogs;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

import com.facebook.internal.s0_2;

/**
 * Continues the action dispatch with cases 8 and up; each case casts target to the type it needs,
 * so that type must fit action.
 */
final class ActionClickListener {
    public final void onClick(View v) {
        switch (action) {
            case 8: {
                // Cancels the dialog held as target.
                s0_2 dialog = (s0_2) target;
                int dialogValue = s0_2.o;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            }
            case 9: {
                com.facebook.login.j_2 loginDialog = (com.facebook.login.j_2) target;
                int loginValue = com.facebook.login.j_2.D;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                loginDialog.m();
                return;
            }
            case 10: {
                com.google.android.material.datepicker.m_2 picker = (com.google.android.material.datepicker.m_2) target;
                int pickerValue = com.google.android.material.datepicker.m_2.M;
                picker.k();
                throw null;
            }
            case 11: {
                // Empties the field's text and then refreshes the delegate; a null field skips
                // both steps.
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText may return null, so clearing is guarded, but refreshState still
                    // runs.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshState();
                }
                return;
            }
            // The delegate handles the tap itself.
            case 12:
                ((IconClickDelegate) target).onIconClicked();
                return;
            default: {
                // Every action from 13 up switches the field between hidden and shown password
                // text.
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // keep the cursor where it was while the text is shown or hidden
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = delegate.editText;
                    // Text hidden by a PasswordTransformationMethod becomes plain; anything else,
                    // including no method at all, becomes hidden.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, so only a real
                    // position is restored; a cursor at 4 in a six-character password stays at 4.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // Refreshes the delegate after the switch, so its state follows the new mode.
                    delegate.refreshState();
                }
                return;
            }
        }
    }
}
