package b3;

import internal.ImmutableItems;

import java.util.ArrayList;

/**
 * Stand-in for the Play billing library's billing flow parameters: a whether the package name is
 * given, b the account id, c the profile id, d the update parameters, e the products, f the older
 * product details, g whether the offer is personalized.
 */
public final class d_2 {

    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public ImmutableItems e;
    public ArrayList f;
    public boolean g;

    /** One product of the flow: a its details, b its offer token. */
    public static final class a_2 {
        public final f_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        /** Collects a product's details and offer token. */
        public static final class a_3 {
            public f_2 a;
            public String b;
        }
    }

    /** The update parameters: a the old purchase token, b the proration mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
