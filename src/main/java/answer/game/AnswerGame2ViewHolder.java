/*
 * Holds one AnswerGame2Adapter item: its binding, the answer callback and a kind number. Which
 * overload builds the holder decides kind, and binding reads kind to choose the ClickDispatcher
 * type.
 */
package answer.game;

import kotlin.jvm.functions.Function1;
import databinding.AnswerGame2ItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final  class AnswerGame2ViewHolder extends BaseAnswerViewHolder{

    public final AnswerGame2ItemBinding binding;
    public final Function1 onAnswerClick;
    /**
     * Set to 0 by the two-argument constructor, 1 by the int overload and 2 by the Object
     * overload; the extra argument's value is never stored.
     */
    public final int kind;

    public AnswerGame2ViewHolder(AnswerGame2ItemBinding binding, Function1 onAnswerClick) {
        super(binding);
        this.kind = 0;
        // super runs first, so a null binding fails there before this check on the callback is
        // reached.
        Intrinsics.checkNotNullParameter(onAnswerClick, "onAnswerClick");
        this.binding = binding;
        this.onAnswerClick = onAnswerClick;
    }

    public AnswerGame2ViewHolder(AnswerGame2ItemBinding binding, Function1 onAnswerClick, int kind) {
        super(binding);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(onAnswerClick, "onAnswerClick");
        this.binding = binding;
        this.onAnswerClick = onAnswerClick;
    }

    public AnswerGame2ViewHolder(AnswerGame2ItemBinding binding, Function1 onAnswerClick, Object obj) {
        super(binding);
        this.kind = 2;
        Intrinsics.checkNotNullParameter(onAnswerClick, "onAnswerClick");
        this.binding = binding;
        this.onAnswerClick = onAnswerClick;
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
