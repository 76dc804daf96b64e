package loader;

/**
 * Stand-in for the image library (not served): the loader of local uris, whose fetchers its factory
 * makes.
 */
public final class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
