package com.edu.eduapp.http.bean;

/**
 * Request body of serviceIsStore and changeServiceStore.
 */
public class CollectionBody {

}
