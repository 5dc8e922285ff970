/*
 * Keeps the signed-in staff member's profile and the currently chosen SNT and PWAY station and
 * point in the app's preferences file, so other screens can read them back by key. Writers stage
 * values on one editor held by the instance. Every writer except createLoginSession commits at
 * once, so login values become readable only after a later commit through the same instance. SNT
 * and PWAY choices use separate keys, so both can be held at the same time.
 */
package com.valvotor.inms_railway.Others;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "INMS_Railway" SharedPreferences file. Every getter returns null for a key that was
 * never stored or was cleared by logoutUser().
 */
public class Session_INMS_Railway {

    /**
     * Getters read through this object, which returns committed values only.
     */
    SharedPreferences preferences;

    /**
     * Created once in the constructor and reused by every writer, so values staged by one call and
     * not yet committed go out with the next commit on this instance. Values staged here are not
     * visible to getters or to other instances before that commit.
     */
    SharedPreferences.Editor editor;
    Context context;
    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    int private_mode = Context.MODE_PRIVATE;

    /**
     * Public, so code elsewhere can read the status string from the same preferences file by this
     * key.
     */
    public static final String chkstatus = "Checkstatus";

    /**
     * Name of the preferences file; every instance that opens this name reads and writes the same
     * stored values.
     */
    private static final String pref_Name = "INMS_Railway";
    /**
     * Set to true by createLoginSession and removed by logoutUser.
     */
    private static final String is_login = "Is_Logged_In";
    private static final String log_chk = "login_chk";
    private static final String department_id = "department_id";
    private static final String reporting_to = "reporting_to";
    private static final String gender = "gender";
    private static final String role_id = "role_id";
    private static final String stock_holder_id = "stock_holder_id";
    private static final String stock_holder_status = "stock_holder_status";
    private static final String staff_id = "staff_id";
    private static final String staff_code = "staff_code";
    private static final String first_name = "first_name";
    private static final String last_name = "last_name";
    private static final String designation = "designation";
    private static final String designation_id = "designation_id";
    private static final String parent_designation_id = "parent_designation_id";
    private static final String section_id = "section_id";
    private static final String section_station_id = "section_station_id";
    private static final String station_id = "station_id";
    private static final String SNT_station_id = "SNT_station_id";
    private static final String SNT_station_name = "SNT_station_name";
    private static final String SNT_Inspection_notes_id = "SNT_Inspection_notes_id";
    private static final String SNT_Point_id = "SNT_Point_id";
    private static final String SNT_Point_no = "SNT_Point_no";
    private static final String SNT_inspection_notes_status = "SNT_inspection_notes_status";
    private static final String PWAY_station_id = "PWAY_station_id";
    private static final String PWAY_station_name = "PWAY_station_name";
    private static final String PWAY_Inspection_notes_id = "PWAY_Inspection_notes_id";
    private static final String PWAY_Point_id = "PWAY_Point_id";
    private static final String PWAY_Point_no = "PWAY_Point_no";
    private static final String SNT_InspectDate = "SNT_InspectDate";


    public Session_INMS_Railway(Context cx) {
        context = cx;
        preferences = context.getSharedPreferences(pref_Name, private_mode);
        editor = preferences.edit();
    }

    /**
     * Stores result and commits synchronously; the boolean that commit returns is ignored. Because
     * the editor is shared, this commit also writes any login values that createLoginSession left
     * staged.
     */
    public void checkStatus(String result) {
        editor.putString(chkstatus, result);
        editor.commit();
    }

    /**
     * Stages the login flag and sixteen profile strings without committing them. They reach the
     * file, and the getters, only when checkStatus or a create method later commits this same
     * editor.
     */
    public void createLoginSession(String staffid, String staffcode, String firstName, String lastName,String Gender,
                                   String departmentID, String designationID, String reportingTo, String roleid,
                                   String SectionID,String SectionStationID,String stationID,String parentdesignationID,
                                   String staff_designation,String stockholderstatus,String stockholderID) {
        editor.putBoolean(is_login, true);
        editor.putString(staff_id, staffid);
        editor.putString(staff_code, staffcode);
        editor.putString(first_name, firstName);
        editor.putString(last_name, lastName);
        editor.putString(gender, Gender);
        editor.putString(department_id, departmentID);
        editor.putString(designation_id, designationID);
        editor.putString(reporting_to, reportingTo);
        editor.putString(role_id, roleid);
        editor.putString(section_id, SectionID);
        editor.putString(section_station_id, SectionStationID);
        editor.putString(station_id, stationID);
        editor.putString(parent_designation_id, parentdesignationID);
        editor.putString(designation, staff_designation);
        editor.putString(stock_holder_status, stockholderstatus);
        editor.putString(stock_holder_id, stockholderID);
    }

    /**
     * Records the chosen SNT station. SNT point keys from an earlier choice stay in place until
     * createSNTStation_Point overwrites them.
     */
    public void createSNTStation(String Station_id, String Station_name) {

        editor.putString(SNT_station_id, Station_id);
        editor.putString(SNT_station_name, Station_name);
        editor.commit();
    }

    /**
     * Stores the chosen point together with its note id, status and inspection date, all as the
     * strings given. The commit also writes anything else still staged on the editor.
     */
    public void createSNTStation_Point(String Inspection_notes_id, String SNT_point_id, String SNT_point_no,
                                       String inspection_notes_status,String inspectDate) {

        editor.putString(SNT_Inspection_notes_id, Inspection_notes_id);
        editor.putString(SNT_Point_id, SNT_point_id);
        editor.putString(SNT_Point_no, SNT_point_no);
        editor.putString(SNT_inspection_notes_status, inspection_notes_status);
        editor.putString(SNT_InspectDate, inspectDate);
        editor.commit();

    }


    /**
     * Uses the PWAY keys, so an SNT choice stored earlier is left untouched.
     */
    public void createPWAYStation(String Station_id, String Station_name) {

        editor.putString(PWAY_station_id, Station_id);
        editor.putString(PWAY_station_name, Station_name);
        editor.commit();
    }

    /**
     * Stores three values for the PWAY point; unlike the SNT point, no status or inspection date
     * is kept.
     */
    public void createPWAYStation_Point(String Inspection_notes_id, String PWAY_point_id, String PWAY_point_no) {

        editor.putString(PWAY_Inspection_notes_id, Inspection_notes_id);
        editor.putString(PWAY_Point_id, PWAY_point_id);
        editor.putString(PWAY_Point_no, PWAY_point_no);
        editor.commit();
    }




    /**
     * The value comes from the last commit. A value staged on an editor but not yet committed is
     * not returned.
     */
    public String getSNT_station_id() {
        return preferences.getString(SNT_station_id, null);
    }

    public String getSNT_station_name() {
        return preferences.getString(SNT_station_name, null);
    }

    public String getSNT_Inspection_notes_id() {
        return preferences.getString(SNT_Inspection_notes_id, null);
    }

    public String getSNT_Point_id() {
        return preferences.getString(SNT_Point_id, null);
    }

    public String getSNT_Point_no() {
        return preferences.getString(SNT_Point_no, null);
    }

    public String getSNT_inspection_notes_status() {
        return preferences.getString(SNT_inspection_notes_status, null);
    }
    public String getSNT_InspectDate() {
        return preferences.getString(SNT_InspectDate, null);
    }

    public String getPWAY_station_id() {
        return preferences.getString(PWAY_station_id, null);
    }

    public String getPWAY_station_name() {
        return preferences.getString(PWAY_station_name, null);
    }

    public String getPWAY_Inspection_notes_id() {
        return preferences.getString(PWAY_Inspection_notes_id, null);
    }

    public String getPWAY_Point_id() {
        return preferences.getString(PWAY_Point_id, null);
    }

    public String getPWAY_Point_no() {
        return preferences.getString(PWAY_Point_no, null);
    }



    /**
     * The profile getters return what createLoginSession staged, once a later commit has written
     * it.
     */
    public String getstaff_id() {
        return preferences.getString(staff_id, null);
    }

    public String getstaff_code() {
        return preferences.getString(staff_code, null);
    }

    public String getfirst_name() {
        return preferences.getString(first_name, null);
    }
    public String getlast_name() {
        return preferences.getString(last_name, null);
    }
    public String getgender() {return preferences.getString(gender, null);
    }

    public String getdepartment_id() {
        return preferences.getString(department_id, null);
    }

    public String getdesignation_id() {
        return preferences.getString(designation_id, null);
    }

    public String getreporting_to() {
        return preferences.getString(reporting_to, null);
    }


    public String getrole_id() {
        return preferences.getString(role_id, null);
    }
    public String getsection_id() {return preferences.getString(section_id, null);}
    public String getparent_designation_id() {
        return preferences.getString(parent_designation_id, null);
    }

    public String getdesignation() {
        return preferences.getString(designation, null);
    }

    public String getstock_holder_status() {
        return preferences.getString(stock_holder_status, null);
    }
    public String getstock_holder_id() {return preferences.getString(stock_holder_id, null);}
    public String getsection_station_id() {
        return preferences.getString(section_station_id, null);
    }

    public String getstation_id() {
        return preferences.getString(station_id, null);
    }

    /**
     * Returns the last result passed to checkStatus, or null if none was given or logoutUser ran
     * afterwards.
     */
    public String getChkstatus() {
        return preferences.getString(chkstatus, null);
    }

    /**
     * Removes every key in the file (login flag, profile, station and point choices, and check
     * status) and commits. After that, every getter returns null until new values are committed.
     */
    public void logoutUser() {

        editor.clear();
        editor.commit();

    }

}
