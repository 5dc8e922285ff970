/*
 * Holds one station entry as three strings, station_id, station_name and latlong_status. The
 * constructor sets them together and setters replace them. toString lists all three, and a null
 * field appears as the text null, for example station_name='null'.
 */
package com.valvotor.inms_railway;

public class Station_List_New_B {
    String station_id;
    String station_name;
    String latlong_status;

    /**
     * No check is made on the arguments, so a null latlong_status is stored as is.
     */
    public Station_List_New_B(String station_id, String station_name, String latlong_status) {
        this.station_id = station_id;
        this.station_name = station_name;
        this.latlong_status = latlong_status;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getLatlong_status() {
        return latlong_status;
    }

    public void setLatlong_status(String latlong_status) {
        this.latlong_status = latlong_status;
    }

    @Override
    public String toString() {
        return "Station_List_New_B{" +
                "station_id='" + station_id + '\'' +
                ", station_name='" + station_name + '\'' +
                ", latlong_status='" + latlong_status + '\'' +
                '}';
    }
}
