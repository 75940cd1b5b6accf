package internal;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stand-in for the Play billing library's immutable list.
 */
public abstract class ImmutableItems<E> extends AbstractList<E> {

    public static <E> ImmutableItems<E> copyOf(Collection<? extends E> items) {
        return new ArrayImmutableItems<>(items.toArray());
    }
}
