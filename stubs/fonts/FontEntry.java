package fonts;

/**
 * Stand-in for the font library (not served): one font of a family.
 */
public final class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
