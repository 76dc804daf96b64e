package androidx.appcompat.widget;

/**
 * Stand-in for an AppCompat internal callback interface that the released library does not expose.
 */
public interface n2_2 {
}
