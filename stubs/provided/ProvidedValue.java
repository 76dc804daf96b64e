package provided;

/**
 * Stand-in for the dependency-injection runtime (not served): a provided value.
 */
public class ProvidedValue {
}
