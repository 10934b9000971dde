/*
 * Gives typed access to the first game's play screen: title, timer text, pause button, a question
 * image with left and right answer images, two answer lists and a banner container. Every instance
 * is created through bind, which casts the root to LinearLayout and looks up nine children by id
 * in one pass. The result holds those references for the life of the view tree, so callers read
 * fields instead of searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_game1.xml. */
public final class Game1Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView timeText;
    public final TextView buttonPause;
    public final ImageView imageQuestion;
    public final ImageView imageAnswerLeft;
    public final ImageView imageAnswerRight;
    public final RecyclerView recyclerAnswerLeft;
    public final RecyclerView recyclerAnswerRight;
    public final FrameLayout banner;

    /**
     * Private, so instances come only from bind; the fields are final, so a binding never switches
     * to a different view tree after creation.
     */
    private Game1Binding(LinearLayout rootView, TextView title, TextView timeText, TextView buttonPause, ImageView imageQuestion, ImageView imageAnswerLeft, ImageView imageAnswerRight, RecyclerView recyclerAnswerLeft, RecyclerView recyclerAnswerRight, FrameLayout banner) {
        this.rootView = rootView;
        this.title = title;
        this.timeText = timeText;
        this.buttonPause = buttonPause;
        this.imageQuestion = imageQuestion;
        this.imageAnswerLeft = imageAnswerLeft;
        this.imageAnswerRight = imageAnswerRight;
        this.recyclerAnswerLeft = recyclerAnswerLeft;
        this.recyclerAnswerRight = recyclerAnswerRight;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Game1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game1, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Game1Binding bind(View rootView) {
        // Argument order must match the constructor's parameter order, because several adjacent
        // parameters share a type and a swap would still compile.
        return new Game1Binding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.timeText),
                rootView.findViewById(R.id.buttonPause),
                rootView.findViewById(R.id.imageQuestion),
                rootView.findViewById(R.id.imageAnswerLeft),
                rootView.findViewById(R.id.imageAnswerRight),
                rootView.findViewById(R.id.recyclerAnswerLeft),
                rootView.findViewById(R.id.recyclerAnswerRight),
                rootView.findViewById(R.id.banner));
    }
}
