package internal;

/**
 * Stand-in for the Play billing library's immutable list kept in an array.
 */
public final class ArrayImmutableItems<E> extends ImmutableItems<E> {

    public static final ArrayImmutableItems EMPTY = new ArrayImmutableItems<>(new Object[0]);

    private final Object[] items;

    ArrayImmutableItems(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
