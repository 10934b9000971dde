/*
 * Pairs a required name with a boolean value in final fields, and compares, hashes and prints
 * instances by both fields, so keepers with equal name and value match as hash keys.
 */
package app.gate;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GateKeeper {

    @NotNull
    public final String name;
    public final boolean value;

    public GateKeeper(@NotNull String name, boolean value) {
        // Fails at construction on a null name, which lets equals and hashCode use name without
        // null checks.
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GateKeeper)) {
            return false;
        } else {
            GateKeeper otherKeeper = (GateKeeper)other;
            // Names are compared by content, not identity.
            if (!Intrinsics.areEqual(this.name, otherKeeper.name)) {
                return false;
            } else if (this.value != otherKeeper.value) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hash is name's hash times 31 plus 1 for true or 0 for false; name "a" (hash 97) with
        // true gives 97*31+1 = 3008.
        int nameHash = this.name.hashCode();
        int result = nameHash * 31;
        boolean flag = this.value;
        int flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }

        return result + flagHash;
    }

    @Override
    public String toString() {
        // For name "a" and true this prints GateKeeper(name=a, value=true).
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}
