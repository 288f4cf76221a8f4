/*
 * Public fields only; callers fill and read them directly, without checks.
 */
package app.screens;

/**
 * One app of the loader's carousel.
 */
public class AppItem {
    public String name;
    public String link;
    public String iconUrl;
}
