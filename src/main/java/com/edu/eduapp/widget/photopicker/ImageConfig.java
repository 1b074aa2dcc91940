package com.edu.eduapp.widget.photopicker;

import java.io.Serializable;

/**
 * Image settings handed to the photo picker with its intent.
 */
public class ImageConfig implements Serializable {
}
