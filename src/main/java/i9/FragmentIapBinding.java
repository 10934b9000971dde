/*
 * Gives the views of layout/fragment_iap.xml as typed fields. Either inflate overload ends in
 * bind, which finds the fifteen children by id and hands them, with the FrameLayout root, to the
 * private constructor. The binding holds views only and sets no text or listener on them.
 */
package i9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_iap.xml. */
public final class FragmentIapBinding implements ViewBinding {
    /**
     * getRoot returns this as FrameLayout, so callers get the root's real type without a cast.
     */
    private final FrameLayout rootView;
    public final TextView buttonBack;
    /**
     * The two options mirror each other: a LinearLayout row, a CompoundButton and a price text.
     * Then comes textViewPriceForYear for option 1 and textViewPriceForWeek for option 2.
     */
    public final LinearLayout linearLayoutOptionIap1;
    /**
     * Typed as CompoundButton, so a RadioButton, CheckBox or Switch under this id all pass the
     * cast in bind.
     */
    public final CompoundButton buttonOption1;
    public final TextView textViewPrice1;
    public final TextView textViewPriceForYear;
    public final LinearLayout linearLayoutOptionIap2;
    public final CompoundButton buttonOption2;
    public final TextView textViewPrice2;
    public final TextView textViewPriceForWeek;
    public final TextView textViewDetail;
    public final TextView buttonPurchase;
    public final TextView textViewTerms;
    public final TextView textViewRestore;
    public final TextView textViewPolicy;
    /**
     * Only this container is a field; views nested inside it have no field in this binding.
     */
    public final FrameLayout progressBarLayout;

    /**
     * Parameters are matched to bind's lookups by position only. Swapping two of one type, such as
     * two TextViews, still compiles but puts each view in the other's field.
     */
    private FragmentIapBinding(FrameLayout rootView, TextView buttonBack, LinearLayout linearLayoutOptionIap1,
            CompoundButton buttonOption1, TextView textViewPrice1, TextView textViewPriceForYear,
            LinearLayout linearLayoutOptionIap2, CompoundButton buttonOption2, TextView textViewPrice2,
            TextView textViewPriceForWeek, TextView textViewDetail, TextView buttonPurchase, TextView textViewTerms,
            TextView textViewRestore, TextView textViewPolicy, FrameLayout progressBarLayout) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.linearLayoutOptionIap1 = linearLayoutOptionIap1;
        this.buttonOption1 = buttonOption1;
        this.textViewPrice1 = textViewPrice1;
        this.textViewPriceForYear = textViewPriceForYear;
        this.linearLayoutOptionIap2 = linearLayoutOptionIap2;
        this.buttonOption2 = buttonOption2;
        this.textViewPrice2 = textViewPrice2;
        this.textViewPriceForWeek = textViewPriceForWeek;
        this.textViewDetail = textViewDetail;
        this.buttonPurchase = buttonPurchase;
        this.textViewTerms = textViewTerms;
        this.textViewRestore = textViewRestore;
        this.textViewPolicy = textViewPolicy;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater drops the root's layout_ attributes from the XML. Adding the
     * view later gives it the container's default parameters instead.
     */
    public static FragmentIapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup returns null for an id the layout lacks, leaving that field null. A view of
     * another type than its field throws ClassCastException.
     */
    public static FragmentIapBinding bind(View rootView) {
        return new FragmentIapBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.buttonBack),
                rootView.findViewById(R.id.linearLayoutOptionIap1),
                rootView.findViewById(R.id.buttonOption1),
                rootView.findViewById(R.id.textViewPrice1),
                rootView.findViewById(R.id.textViewPriceForYear),
                rootView.findViewById(R.id.linearLayoutOptionIap2),
                rootView.findViewById(R.id.buttonOption2),
                rootView.findViewById(R.id.textViewPrice2),
                rootView.findViewById(R.id.textViewPriceForWeek),
                rootView.findViewById(R.id.textViewDetail),
                rootView.findViewById(R.id.buttonPurchase),
                rootView.findViewById(R.id.textViewTerms),
                rootView.findViewById(R.id.textViewRestore),
                rootView.findViewById(R.id.textViewPolicy),
                rootView.findViewById(R.id.progressBarLayout));
    }
}
