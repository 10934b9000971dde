package app.gamehelper;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SplashFragment;

/**
 * A step handed to another to run later; kind picks the body. Kind 18: the splash's last step, which
 * leaves the splash for home (the splash leaves the back stack). Kind 21: OnceRunnable's timeout,
 * which runs it once.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                SplashFragment fragment = (SplashFragment) target;
                if (fragment.isAdded()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.homeFragment, null,
                            new NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build());
                }
                return;
            }
            case 21:
                ((OnceRunnable) target).runOnce();
                return;
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
