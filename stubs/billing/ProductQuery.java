package billing;

import internal.ImmutableItems;

/**
 * Stand-in for the Play billing library's product details query: the products asked for.
 */
public final class ProductQuery {

    public final ImmutableItems<Item> products;

    public ProductQuery(Builder builder) {
        products = builder.products;
    }

    /** Collects the products of a query. */
    public static final class Builder {
        public ImmutableItems<Item> products;
    }

    /** One product: its id and type ("inapp" or "subs"). */
    public static final class Item {
        public final String productId;
        public final String productType;

        public Item(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        /** Collects an item's id and type. */
        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
