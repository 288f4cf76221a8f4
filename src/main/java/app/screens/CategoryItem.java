/*
 * Plain holder whose status is kept and compared as text.
 */
package app.screens;

/**
 * One image of a category grid: its file name and its status, "0" while it is locked.
 */
public class CategoryItem {
    public String imageName;
    public String imageStatus;
}
