/*
 * An immutable pair of display name and page title; both are passed as Intent extras when a row is
 * tapped.
 */
package model;

/**
 * One entry of a list: the name shown, and the title that names its page.
 */
public final class LessonItem {
    public final String name;
    public final String title;

    public LessonItem(String name, String title) {
        this.name = name;
        this.title = title;
    }
}
