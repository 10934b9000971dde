// Held out of the build: type 10 (IronSource SDK's view click) and the default branch (a permission
// library's rationale-dialog click) of answer/game/ClickDispatcher.java, which need those libraries'
// internal classes. Nothing in the app builds a dispatcher of those types.
package answer.game;

import android.app.Dialog;

import chain.ChainTask;
import ui.AppDialog;

final class ClickDispatcher {
    public final void onClick(View view) {
        switch (type) {
            case 10: {
                com.ironsource.sdk.k.e_2 controller = (com.ironsource.sdk.k.e_2) target;
                com.ironsource.sdk.k.e_2.b_2 viewName = (com.ironsource.sdk.k.e_2.b_2) argument;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(viewName, "$viewName");

                // The click is dropped when the controller has no listener set.
                com.ironsource.sdk.k.e_2.a_2 listener = controller.a;
                if (listener != null) {
                    listener.a(viewName);
                }
                break;
            }
            default: {
                // Every type outside 0 to 10 lands here, so a mistyped type surfaces as a
                // ClassCastException on AppDialog.
                Dialog dialog = (AppDialog) target;
                ChainTask chainTask = (ChainTask) argument;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(chainTask, "$chainTask");

                // The dialog is dismissed before the chain runs, so the next step starts with the
                // dialog already closed.
                dialog.dismiss();
                chainTask.execute();
                break;
            }
        }
    }
}
