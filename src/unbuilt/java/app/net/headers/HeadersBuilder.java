/*
 * Builds a flat list of string entries for headers and query-style pairs. addRaw stores a name and
 * its value as two consecutive elements, and a appends single URL-encoded "key=value" strings.
 * checkHeader validates a name/value pair without touching the list, and removeAll deletes pairs
 * by name ignoring case. collectAssignableTypes reads the same list as ClassMapping objects, so
 * each list is meant to hold one kind of element.
 */
package app.net.headers;

import app.text.TextFormat;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.a0_2;
import com.google.android.material.datepicker.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class HeadersBuilder implements a0_2 {
    public final ArrayList entries;

    public HeadersBuilder(int type) {
        // Type 2 presizes the list to 20 slots; every other type gets a default list, so the value
        // only sets the initial capacity.
        if (type != 1) {
            if (type != 2) {
                entries = new ArrayList();
                return;
            }
            entries = new ArrayList(20);
            return;
        }
        entries = new ArrayList();
    }

    public void addRaw(String name, String value) {
        entries.add(name);
        // Only the value is trimmed; the name is stored as given and is not validated here.
        entries.add(value.trim());
    }

    @Override
    public void a(String key, String value) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the value is UTF-8 form-encoded, so key q with value "a b" gives "q=a+b"; the key
        // goes in unchanged.
        String format = String.format(Locale.US,"%s=%s", Arrays.copyOf(new Object[]{key, URLEncoder.encode(value, "UTF-8")}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        entries.add(format);
    }

    /**
     * Throws if the name is null or empty, or if the name or value contains
     * a control or non-ASCII character (the value may contain tabs, the name no spaces).
     */
    public static void checkHeader(String name, String value) {
        // The bounds also reject DEL (0x7F). For example, "X-Id" with "a\tb" passes, while "X Id"
        // fails at index 1 because a space is not above ' '.
        if (name == null) throw new NullPointerException("name == null");
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0, length = name.length(); i < length; i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException(TextFormat.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
        if (value == null) throw new NullPointerException(f_2.i("value for name ", name, " == null"));
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(TextFormat.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /**
     * Remove all headers named {@code name}, regardless of their case. Order
     * of headers remaining in the list is not altered.
     */
    public void removeAll(String name) {
        // After a pair is removed, i steps back by two so the next +2 revisits the same index,
        // which now holds the next name. Example: [A,1,a,2,B,3] with "a" removes both the A and a
        // pairs, leaving [B,3].
        for (int i = 0; i < entries.size(); i += 2) {
            if (name.equalsIgnoreCase((String) entries.get(i))) {
                entries.remove(i); // name
                entries.remove(i); // value
                i -= 2;
            }
        }
    }

    /**
     * If superType already covers targetType, only superType is returned. Otherwise each
     * ClassMapping whose fromClass accepts targetType adds its toClass when that is a subtype of
     * superType, in list order and without duplicates. A String element in entries fails the cast
     * with ClassCastException.
     */
    public synchronized ArrayList collectAssignableTypes(Class targetType, Class superType) {
        ArrayList result = new ArrayList();
        if(superType.isAssignableFrom(targetType)) {
            result.add(superType);
            return result;
        }

        for(ClassMapping pair: (ArrayList<ClassMapping>) entries){
            if(pair.fromClass.isAssignableFrom(targetType) && superType.isAssignableFrom(pair.toClass)) {
                if(!result.contains(pair.toClass))
                    result.add(pair.toClass);
            }
        }

        return result;
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public HeadersBuilder(ArrayList list) {
        entries = list;
    }

}
