package com.edu.eduapp.widget.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the phone's camera app into a new file of this app, and keeps that file's
 * path across a restart of the picker page.
 */
public class ImageCaptureManager {
    private static final String KEY_PATH = "capture_photo_path";
    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /**
     * @throws IOException when there is no camera app or the file can't be made
     */
    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checked before the file is made, so no file is created when there is no camera app.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IOException("No camera app");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. Files here are
        // private to the app.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("No picture directory");
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // createNewFile fails if the name is already taken, for example by two calls in the same
        // millisecond. That case surfaces as IOException.
        if (!file.createNewFile()) {
            throw new IOException("Can't create " + file);
        }
        // Set before the camera runs. After a cancelled capture it still names the file created
        // above.
        currentPhotoPath = file.getAbsolutePath();
        // The authority must match the FileProvider declared for this app, including the case of
        // ".fileProvider".
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Lets the media scanner add the new photo to the gallery.
     */
    public void galleryAddPic() {
        if (currentPhotoPath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Scans by a file URI of the path, not by the content URI given to the camera.
        intent.setData(Uri.fromFile(new File(currentPhotoPath)));
        context.sendBroadcast(intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (currentPhotoPath != null) {
            // Nothing is saved before the first capture. Restoring from such a bundle leaves the
            // path unchanged.
            outState.putString(KEY_PATH, currentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PATH)) {
            currentPhotoPath = savedInstanceState.getString(KEY_PATH);
        }
    }
}
