/*
 * Holds one media folder's display name and the list of image paths found in it; loadFolders
 * replaces that list wholesale through setPaths each time it adds a path.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import java.util.ArrayList;

public class ImageFolder {

    String name;
    ArrayList<String> paths;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

}
