package com.edu.eduapp.widget.photopicker;

/**
 * Single or multiple choice in the photo picker. toString gives the mode number the picker reads
 * from its intent.
 */
public enum SelectModel {
    SINGLE(0), MULTI(1);

    private final int mode;

    SelectModel(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Gives "0" or "1", not the constant's name.
        return String.valueOf(mode);
    }
}
