// Stand-in for the AMap 3D map's Marker (native renderer): a marker kept in the map's list.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private int pixelX = -1;
    private int pixelY = -1;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }
}
