/*
 * Orders File objects newest first by lastModified, for MyGifActivity.loadGifs to sort its
 * directory listing.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator {
    final MyGifActivity myGifActivity;

    FileDateComparator(MyGifActivity myGifActivity) {
        this.myGifActivity = myGifActivity;
    }

    @Override
    public int compare(Object obj1,Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;

        // Comparing avoids casting a long difference to int. Times 2000 and 1000 give -1, so the
        // 2000 file comes first.
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
