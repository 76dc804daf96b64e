package graphics;

/**
 * Stand-in for the font library (not served): reads the style of a font.
 */
public interface FontStyleReader {
    int getWeight(Object fontInfo);

    boolean isItalic(Object fontInfo);
}
