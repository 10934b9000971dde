/*
 * Keeps MixerViewModel.isReady in step with the two emoji values each time it is invoked. The
 * value passed to invoke is cast to String and handed on, but the readiness check never reads it:
 * it reads leftEmoji and rightEmoji from the view model.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EnableStateObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke and updateEnabled; the two branches of each switch run the same
     * code, so any value behaves like 0.
     */
    public final int kind;
    public final MixerViewModel viewModel;

    public EnableStateObserver(MixerViewModel mixerViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = mixerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                updateEnabled((String) obj);
                return unit;
            default:
                updateEnabled((String) obj);
                return unit;
        }
    }

    // Ready only when both the left and the right emoji are non-empty
    public final void updateEnabled(String str) {
        int kind = this.kind;
        // Starts false, so a null or empty side leaves isReady false; for example left "a" with
        // right "" gives false, and left "a" with right "b" gives true.
        boolean ready = false;
        MixerViewModel mixerViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                MutableLiveData isReady = mixerViewModel.isReady;
                String left = (String) mixerViewModel.leftEmoji.getValue();
                if (left != null && left.length() > 0) {
                    String right = (String) mixerViewModel.rightEmoji.getValue();
                    if (right != null && right.length() > 0) {
                        ready = true;
                    }
                }
                // LiveData.setValue must be called on the main thread and notifies observers
                // before it returns.
                isReady.setValue(ready);
                return;
            }
            default: {
                MutableLiveData isReady2 = mixerViewModel.isReady;
                String left2 = (String) mixerViewModel.leftEmoji.getValue();
                if (left2 != null && left2.length() > 0) {
                    String right2 = (String) mixerViewModel.rightEmoji.getValue();
                    if (right2 != null && right2.length() > 0) {
                        ready = true;
                    }
                }
                isReady2.setValue(ready);
                return;
            }
        }
    }
}
