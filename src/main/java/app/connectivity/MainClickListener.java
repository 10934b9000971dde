package app.connectivity;

import android.view.View;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The click only reads mergeResultCount. Nothing else changes.
        int count = MainActivity.mergeResultCount;
    }
}
