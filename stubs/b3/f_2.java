package b3;

/**
 * Stand-in for the Play billing library's product details: c the product id, d its type, f the
 * details token and g the serialized doc id that a buy request carries, a() the one-time offer,
 * b() the package name.
 */
public final class f_2 {

    /** The one-time purchase offer: b its offer token, and its price. */
    public static final class Offer {
        public final String b;
        public final String formattedPrice;

        Offer(String offerToken, String formattedPrice) {
            b = offerToken;
            this.formattedPrice = formattedPrice;
        }
    }

    public final String c;
    public final String d;
    public final String f;
    public final String g = "";
    private final String packageName;
    private final Offer offer;

    public f_2(String productId, String productType, String packageName, String formattedPrice, String offerToken) {
        c = productId;
        d = productType;
        f = "details-" + productId;
        this.packageName = packageName;
        offer = new Offer(offerToken, formattedPrice);
    }

    public Offer a() {
        return offer;
    }

    public String b() {
        return packageName;
    }
}
