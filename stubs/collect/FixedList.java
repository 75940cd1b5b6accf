package collect;

import java.util.AbstractList;

/**
 * Stand-in for the Play billing library's fixed list of given items.
 */
public final class FixedList<E> extends AbstractList<E> {

    private final E[] items;

    private FixedList(E[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <E> FixedList<E> of(E... items) {
        return new FixedList<>(items.clone());
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
