package loader;

/**
 * Stand-in for the image library (not served): the registry that loader factories build from.
 */
public interface LoaderRegistry {
}
