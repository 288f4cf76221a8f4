/*
 * Plain holder per category; the menu adapter reads all three fields.
 */
package app.screens;

/**
 * One category of the menu grid.
 */
public class MenuItem {
    public String categoryId;
    public String categoryName;
    public String thumbUrl;
}
