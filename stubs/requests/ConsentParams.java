package requests;

/**
 * Stand-in for the consent SDK (not served): the parameters of a consent update; {@code tagged}
 * marks a user under the age of consent.
 */
public final class ConsentParams {
    public boolean tagged;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        tagged = builder.tagged;
    }
}
