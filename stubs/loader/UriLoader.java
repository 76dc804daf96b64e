package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for the image library (not served): loads a uri through its factory's fetcher.
 */
public final class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    public DataFetcher fetcher(Uri uri) {
        return factory.build(uri);
    }
}
