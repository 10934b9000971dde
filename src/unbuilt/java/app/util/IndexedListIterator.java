/*
 * Read-only, bidirectional list iterator over positions 0 to size-1, where subclasses supply each
 * element through elementAt. The cursor marks the gap between the previous and the next element:
 * next() reads at the cursor and then advances, while previous() steps back and then reads, so
 * alternating them returns the same element. add and set always throw
 * UnsupportedOperationException.
 */
package app.util;

import com.google.android.gms.internal.ads.z21;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends z21 implements ListIterator<E> {
    public final int size;
    public int cursor;

    public abstract E elementAt(int index);

    public IndexedListIterator(int size, int index) {
        super(2);
        // index equal to size is allowed: the cursor then sits after the last element, so only
        // previous() can succeed.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checks.IndexChecks.describePosition(index,
                    size, "index"));
        }
        this.size = size;
        this.cursor = index;
    }

    public final boolean hasNext() {
        return (this.cursor < this.size);
    }

    public final boolean hasPrevious() {
        return (this.cursor > 0);
    }

    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // For example, with size 3 and cursor 2, this returns element 2 and leaves the cursor at
        // 3, so hasNext becomes false.
        return elementAt(this.cursor++);
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.cursor);
    }

    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void add(E e) {
        unsupportedAdd(e);
        // Never reached, because unsupportedAdd always throws.
        throw null;
    }

    public final void unsupportedAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        unsupportedSet(e);
        throw null;
    }

    public final void unsupportedSet(Object obj) {
        throw new UnsupportedOperationException();
    }
}
