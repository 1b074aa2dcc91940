package com.edu.eduapp.function.other;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The host has no face detector (FaceDetector's native code does not run under Robolectric): here the camera sees
 * one face, facing it in the middle of the frame, half the frame wide, as a user does who follows the page's tip.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetectorCentre {
    /**
     * Left empty so that constructing a FaceDetector never reaches its native setup.
     */
    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) throws ReflectiveOperationException {
        // Face is an inner class, so its constructor takes the enclosing detector; null stands in
        // because every field read later is set here.
        Constructor<FaceDetector.Face> make = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
        make.setAccessible(true);
        FaceDetector.Face face = make.newInstance((FaceDetector) null);
        set(face, "mConfidence", 0.9f);
        set(face, "mMidPointX", bitmap.getWidth() / 2f);
        set(face, "mMidPointY", bitmap.getHeight() / 2f);
        set(face, "mEyesDist", bitmap.getWidth() / 4f);
        // The caller's array must have at least one slot. One face is reported whatever the bitmap
        // holds.
        faces[0] = face;
        return 1;
    }

    /**
     * Writes a private float field of Face. A renamed field throws NoSuchFieldException, which
     * findFaces passes up.
     */
    private static void set(FaceDetector.Face face, String name, float value) throws ReflectiveOperationException {
        Field f = FaceDetector.Face.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setFloat(face, value);
    }
}
