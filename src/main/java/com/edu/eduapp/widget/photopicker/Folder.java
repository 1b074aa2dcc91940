package com.edu.eduapp.widget.photopicker;

import java.util.List;

/**
 * A directory of pictures in the photo picker; folders are the same when their paths are.
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        // A folder with a null path equals only itself.
        return path != null && path.equals(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        // Hashes by path alone, so it stays consistent with equals.
        return path == null ? 0 : path.hashCode();
    }
}
