// Stand-in for AMap search geocoding (see GeocodeSearch).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
