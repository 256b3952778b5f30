package com.prironor.coffeemuggifphotoframe;

/**
 * A saved GIF in My GIF: its file name and path.
 */
public class GifItem {
    String name;
    String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
