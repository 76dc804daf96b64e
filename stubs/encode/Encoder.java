package encode;

/**
 * Stand-in for the image library (not served): encodes data of one type.
 */
public interface Encoder {
}
