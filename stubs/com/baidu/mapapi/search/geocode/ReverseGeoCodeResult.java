/* Stand-in for the Baidu search SDK's ReverseGeoCodeResult: an "address" computed from the coordinates, as the stand-in has no map data. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String countryName;
    }

    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();

    /** For (31.23041, 121.47370) the address is "lat 31.2304, lng 121.4737"; the detail's countryName is the same text. */
    ReverseGeoCodeResult(LatLng location) {
        error = ERRORNO.NO_ERROR;
        address = String.format(Locale.US, "lat %.4f, lng %.4f", location.latitude, location.longitude);
        addressDetail.countryName = address;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
