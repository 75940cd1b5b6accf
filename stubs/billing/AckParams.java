package billing;

/**
 * Stand-in for the Play billing library's acknowledge parameters: the purchase token.
 */
public final class AckParams {

    public String token;
}
