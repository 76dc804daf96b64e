package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for the image library (not served): makes the fetcher of a local uri.
 */
public interface UriFetcherFactory {
    DataFetcher build(Uri uri);
}
