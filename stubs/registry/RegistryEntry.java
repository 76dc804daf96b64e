package registry;

import encode.Encoder;

/**
 * Stand-in for the image library (not served): an encoder registered for a type.
 */
public final class RegistryEntry {
    public final Class type;
    public final Encoder value;

    public RegistryEntry(Class type, Encoder value) {
        this.type = type;
        this.value = value;
    }
}
