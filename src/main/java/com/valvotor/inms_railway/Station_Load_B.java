package com.valvotor.inms_railway;

/**
 * Station entry with id and name, both Strings, as the station spinners load it.
 */
public class Station_Load_B {
    String station_id;
    String station_name;

    public Station_Load_B(String station_id, String station_name) {
        this.station_id = station_id;
        this.station_name = station_name;
    }
}
