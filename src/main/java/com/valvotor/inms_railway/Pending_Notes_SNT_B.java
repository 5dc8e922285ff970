/*
 * Holds one row of pending notes as seven plain strings: point_no, inspection_notes_id, the snt
 * and pway dates of inspection, both staff codes and a designation. The constructor fills every
 * field at once. The getters and setters then read or replace single fields, and toString renders
 * all seven. No field is parsed or checked, so dates and codes keep whatever text form the caller
 * supplied.
 */
package com.valvotor.inms_railway;

public class Pending_Notes_SNT_B {
    /**
     * Fields have package access, so classes in com.valvotor.inms_railway can read or write them
     * directly without going through the setters.
     */
    String point_no;
    String inspection_notes_id;
    String snt_date_of_inspection;
    String pway_date_of_inspection;
    String snt_staff_code;
    String designation;
    String pway_staff_code;

    /**
     * Takes seven strings of one type in field order, so swapping two arguments, such as the snt
     * and pway dates, still compiles and crosses the values; null is stored as given.
     */
    public Pending_Notes_SNT_B(String point_no, String inspection_notes_id, String snt_date_of_inspection, String pway_date_of_inspection, String snt_staff_code, String designation, String pway_staff_code) {
        this.point_no = point_no;
        this.inspection_notes_id = inspection_notes_id;
        this.snt_date_of_inspection = snt_date_of_inspection;
        this.pway_date_of_inspection = pway_date_of_inspection;
        this.snt_staff_code = snt_staff_code;
        this.designation = designation;
        this.pway_staff_code = pway_staff_code;
    }

    public String getPoint_no() {
        return point_no;
    }

    public void setPoint_no(String point_no) {
        this.point_no = point_no;
    }

    public String getInspection_notes_id() {
        return inspection_notes_id;
    }

    public void setInspection_notes_id(String inspection_notes_id) {
        this.inspection_notes_id = inspection_notes_id;
    }

    public String getSnt_date_of_inspection() {
        return snt_date_of_inspection;
    }

    public void setSnt_date_of_inspection(String snt_date_of_inspection) {
        this.snt_date_of_inspection = snt_date_of_inspection;
    }

    public String getPway_date_of_inspection() {
        return pway_date_of_inspection;
    }

    public void setPway_date_of_inspection(String pway_date_of_inspection) {
        this.pway_date_of_inspection = pway_date_of_inspection;
    }

    public String getSnt_staff_code() {
        return snt_staff_code;
    }

    public void setSnt_staff_code(String snt_staff_code) {
        this.snt_staff_code = snt_staff_code;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPway_staff_code() {
        return pway_staff_code;
    }

    public void setPway_staff_code(String pway_staff_code) {
        this.pway_staff_code = pway_staff_code;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset staff code
        // prints as snt_staff_code='null'.
        return "Pending_Notes_SNT_B{" +
                "point_no='" + point_no + '\'' +
                ", inspection_notes_id='" + inspection_notes_id + '\'' +
                ", snt_date_of_inspection='" + snt_date_of_inspection + '\'' +
                ", pway_date_of_inspection='" + pway_date_of_inspection + '\'' +
                ", snt_staff_code='" + snt_staff_code + '\'' +
                ", designation='" + designation + '\'' +
                ", pway_staff_code='" + pway_staff_code + '\'' +
                '}';
    }
}
