package loader;

/**
 * Stand-in for the image library (not served): loads data for a model.
 */
public interface Loader {
}
