/*
 * Maps small positive kind numbers to strings, numbers and booleans through chains of equality
 * tests, and adds a few string builders, null assertions, a checked flag read and a name parser.
 * Every mapping method is static and independent, so no call order is needed. The only shared
 * state read is the static switch table in EnumSwitchMap, which methodName uses.
 * parseCompactionMode runs the other way, turning a name into a 1-based number.
 */
package app.enums;

import analytics.core.EnumSwitchMap;

import kotlin.jvm.internal.Intrinsics;

import flags.FlagReader;

import listener.ResultListener;

import ordinals.OrdinalValues;

import transition.TransitionTarget;

/**
 * Mapping helpers that take 1-based kind numbers. A kind outside a method's range hits "throw
 * null", which throws NullPointerException.
 */
public abstract class EnumHelpers {
    public static int[] _values() {
        return OrdinalValues.range(10);
    }

    /**
     * Kind is 1-based and looks up switchMap at kind - 1. Kind 0 throws NullPointerException.
     */
    public static final String methodName(int kind) {
        // The table is read on each call. A null table throws NullPointerException at the lookup,
        // and a kind above the table's length or below 0 throws ArrayIndexOutOfBoundsException
        // instead of the null throw.
        int[] switchMap = EnumSwitchMap.switchMap;
        if (kind == 0) {
            throw null;
        }
        // The table value, not the kind, picks the name. If switchMap[2] holds 5, kind 3 gives
        // GET.
        switch (switchMap[kind - 1]) {
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 4:
                return "HEAD";
            case 5:
                return "GET";
            // A switch value with no case gives null, not an exception.
            default:
                return null;
        }
    }

    /**
     * Maps kinds 1..3 to -1, 0 and 1.
     */
    public static int comparisonSign(int kind) {
        // The result is kind - 2, so kind 1 gives -1 and kind 3 gives 1.
        if (kind == 1) {
            return -1;
        }
        if (kind == 2) {
            return 0;
        }
        if (kind != 3) {
            throw null;
        }
        return 1;
    }

    /**
     * Kinds 2 and 3 share the AES/CBC prefix and differ only in the padding part of the
     * transformation string.
     */
    public static String cipherTransformation(int kind) {
        if (kind == 1) {
            return "";
        }
        if (kind == 2) {
            return "AES/CBC/PKCS7Padding";
        }
        if (kind != 3) {
            throw null;
        }
        return "AES/CBC/PKCS5Padding";
    }

    /**
     * Kinds 2, 6 and 7 all map to 1, so this mapping cannot be reversed.
     */
    public static int mapToKind(int kind) {
        if (kind == 1) {
            return 0;
        }
        if (kind == 2) {
            return 1;
        }
        // Kinds 3, 4 and 5 give kind + 5, which is 8, 9 and 10. Kind 1 gives 0.
        if (kind == 3) {
            return 8;
        }
        if (kind == 4) {
            return 9;
        }
        if (kind == 5) {
            return 10;
        }
        if (kind == 6) {
            return 1;
        }
        if (kind != 7) {
            throw null;
        }
        return 1;
    }

    /**
     * The result is kind - 3, so kinds 1..8 give -2..5. For example, kind 5 gives 2.
     */
    public static int toPriority(int kind) {
        if (kind == 1) {
            return -2;
        }
        if (kind == 2) {
            return -1;
        }
        if (kind == 3) {
            return 0;
        }
        if (kind == 4) {
            return 1;
        }
        if (kind == 5) {
            return 2;
        }
        if (kind == 6) {
            return 3;
        }
        if (kind == 7) {
            return 4;
        }
        if (kind != 8) {
            throw null;
        }
        return 5;
    }

    /**
     * Odd kinds give false and even kinds give true.
     */
    public static boolean isEnabled(int kind) {
        if (kind == 1) {
            return false;
        }
        if (kind == 2) {
            return true;
        }
        if (kind == 3) {
            return false;
        }
        // Only kinds 1 to 4 are accepted, so kind 5 throws even though it is odd.
        if (kind != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Kinds 1 and 2 give false. Kinds 3 and 4 give true.
     */
    public static boolean shouldRetry(int kind) {
        // Within 1 to 4 the result is kind >= 3, so kind 2 gives false and kind 3 gives true.
        if (kind == 1) {
            return false;
        }
        if (kind == 2) {
            return false;
        }
        if (kind == 3) {
            return true;
        }
        if (kind != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Kind 1 gives an upper-case constant name, while kinds 2 to 9 give phrases with spaces.
     * Callers that match on these results must use the exact text, including case and spacing.
     */
    public static String flushReasonName(int kind) {
        if (kind == 1) {
            return "DO_NOT_FLUSH";
        }
        if (kind == 2) {
            return "Sticky set is complete";
        }
        if (kind == 3) {
            return "App State has changed";
        }
        if (kind == 4) {
            return "Session Finalized";
        }
        if (kind == 5) {
            return "App crashed";
        }
        if (kind == 6) {
            return "Force to Flush";
        }
        if (kind == 7) {
            return "App Started";
        }
        if (kind == 8) {
            return "Push Token Refreshed";
        }
        if (kind != 9) {
            throw null;
        }
        return "Delete Data";
    }

    /**
     * The result is kind - 1, so kinds 1..5 give 0..4.
     */
    public static long indexToLong(int kind) {
        if (kind == 1) {
            return 0L;
        }
        if (kind == 2) {
            return 1L;
        }
        if (kind == 3) {
            return 2L;
        }
        if (kind == 4) {
            return 3L;
        }
        if (kind != 5) {
            throw null;
        }
        return 4L;
    }

    public static String concat3(String first, String second, String third) {
        // String concatenation writes a null argument as the text null, so null, "a" and "b" give
        // "nullab".
        return first + second + third;
    }

    /**
     * No separators are inserted. "host", 80 and "/p" give "host80/p".
     */
    public static StringBuilder buildKey(String hostname, long port, String path) {
        // A null hostname makes the StringBuilder constructor throw NullPointerException, while a
        // null path is appended as the text null. Each call returns a new builder, so the caller
        // may append more to it.
        return new StringBuilder(hostname).append(port).append(path);
    }

    /**
     * Throws ClassCastException for any non-null value. Only null passes.
     */
    public static void assertNull(TransitionTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    public static void assertNull(ResultListener listener) {
        // The two overloads differ only by parameter type, so a bare null argument is ambiguous
        // and needs a cast to pick one.
        if (listener != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The flag is unboxed on return, so a null flag must be rejected before that point.
     */
    public static boolean getCheckedBoolean(FlagReader reader, int index, String message) {
        // The meaning of index is left to the reader. The flag is held as a Boolean so that the
        // null check can run before unboxing.
        Boolean value = reader.readFlag(index);
        // A null flag fails here with the given message rather than as a bare unboxing failure on
        // the next line.
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    /**
     * Kinds 1 to 10 are accepted, and each gives a different upper-case name. For example, kind 9
     * gives APP_BACKGROUND.
     */
    public static String lifecycleEventName(int kind) {
        if (kind == 1) {
            return "CREATED";
        }
        if (kind == 2) {
            return "STARTED";
        }
        if (kind == 3) {
            return "RESUMED";
        }
        if (kind == 4) {
            return "PAUSED";
        }
        if (kind == 5) {
            return "STOPPED";
        }
        if (kind == 6) {
            return "DESTROYED";
        }
        if (kind == 7) {
            return "SAVE_STATE";
        }
        if (kind == 8) {
            return "APP_ORIENTATION_CHANGE";
        }
        if (kind == 9) {
            return "APP_BACKGROUND";
        }
        if (kind != 10) {
            throw null;
        }
        return "TRIM_MEMORY";
    }

    public static String sessionEventName(int kind) {
        if (kind == 1) {
            return "SESSION_START";
        }
        // Only kinds 1 and 2 are valid, so this test rejects every other value, including 0 and
        // negatives.
        if (kind != 2) {
            throw null;
        }
        return "SESSION_END";
    }

    public static String trackingStateName(int kind) {
        if (kind == 1) {
            return "UNKNOWN";
        }
        if (kind == 2) {
            return "FOREGROUND";
        }
        if (kind != 3) {
            throw null;
        }
        return "BACKGROUND";
    }

    public static String jobStatusName(int kind) {
        if (kind == 1) {
            return "QUEUED";
        }
        if (kind == 2) {
            return "ERROR";
        }
        if (kind != 3) {
            throw null;
        }
        return "DEFERRED";
    }

    /**
     * Kinds 2 to 5 pair a FOREGROUND or BACKGROUND prefix with RUNNING or ENDING, so kind 4 gives
     * BACKGROUND_RUNNING.
     */
    public static String processStateName(int kind) {
        if (kind == 1) {
            return "INACTIVE";
        }
        if (kind == 2) {
            return "FOREGROUND_RUNNING";
        }
        if (kind == 3) {
            return "FOREGROUND_ENDING";
        }
        if (kind == 4) {
            return "BACKGROUND_RUNNING";
        }
        if (kind != 5) {
            throw null;
        }
        return "BACKGROUND_ENDING";
    }

    /**
     * Only these four exact, case-sensitive names are accepted. "AUTO" gives 1 and "NUMERIC" gives
     * 4.
     */
    public static int parseCompactionMode(String name) {
        // The explicit check reports a null name with a message before any equals call is made on
        // it.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Results are 1-based like the kind numbers elsewhere in this class, so 0 is never
        // returned.
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (!name.equals("NUMERIC")) {
            // Any other non-null name throws IllegalArgumentException naming the rejected value.
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
        return 4;
    }
}
