/*
 * Carries one note item of a station point's inspection as thirteen strings: the item's id, name
 * and serial number, the inspection note's id and status, the observation id and status, the
 * chosen value's id and name, two remark fields, an image name and previous_inspection_id_obj. The
 * constructor sets all thirteen at once. Each field then has its own getter and setter, and
 * toString prints them in declaration order. No value is parsed, trimmed or checked, so ids,
 * serials and statuses keep the exact text the caller passed, including null.
 */
package com.valvotor.inms_railway;

public class Station_Point_Details_B {
    /**
     * Each id sits beside its display text: note_item_id with note_item_name, and
     * note_item_value_id with note_item_value_name. The setters change one without the other, so a
     * caller changing the value must call both to keep the pair matching.
     */
    String note_item_id;
    String note_item_name;
    /**
     * serial_no is a String, so ordering by it is textual: 10 sorts before 9 unless the caller
     * converts it to a number.
     */
    String serial_no;
    String inspection_notes_id;
    String inspection_notes_status;
    String inspection_observation_id;
    String note_item_value_id;
    String note_item_value_name;
    /**
     * snt_remarks and remarks are separate fields with separate accessors, and writing one never
     * fills the other.
     */
    String snt_remarks;
    String remarks;
    String common_images_name;
    String inspection_observation_status;
    String previous_inspection_id_obj;

    /**
     * Thirteen parameters of one type must follow field order exactly. The compiler cannot catch
     * two swapped arguments, such as snt_remarks and remarks, which would land in each other's
     * fields.
     */
    public Station_Point_Details_B(String note_item_id, String note_item_name, String serial_no, String inspection_notes_id, String inspection_notes_status, String inspection_observation_id, String note_item_value_id, String note_item_value_name, String snt_remarks, String remarks, String common_images_name, String inspection_observation_status, String previous_inspection_id_obj) {
        this.note_item_id = note_item_id;
        this.note_item_name = note_item_name;
        this.serial_no = serial_no;
        this.inspection_notes_id = inspection_notes_id;
        this.inspection_notes_status = inspection_notes_status;
        this.inspection_observation_id = inspection_observation_id;
        this.note_item_value_id = note_item_value_id;
        this.note_item_value_name = note_item_value_name;
        this.snt_remarks = snt_remarks;
        this.remarks = remarks;
        this.common_images_name = common_images_name;
        this.inspection_observation_status = inspection_observation_status;
        // previous_inspection_id_obj is kept as a String like the rest, and the constructor stores
        // it without any lookup or conversion.
        this.previous_inspection_id_obj = previous_inspection_id_obj;
    }

    public String getNote_item_id() {
        return note_item_id;
    }

    public void setNote_item_id(String note_item_id) {
        this.note_item_id = note_item_id;
    }

    public String getNote_item_name() {
        return note_item_name;
    }

    public void setNote_item_name(String note_item_name) {
        this.note_item_name = note_item_name;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getInspection_notes_id() {
        return inspection_notes_id;
    }

    public void setInspection_notes_id(String inspection_notes_id) {
        this.inspection_notes_id = inspection_notes_id;
    }

    public String getInspection_notes_status() {
        return inspection_notes_status;
    }

    public void setInspection_notes_status(String inspection_notes_status) {
        this.inspection_notes_status = inspection_notes_status;
    }

    public String getInspection_observation_id() {
        return inspection_observation_id;
    }

    public void setInspection_observation_id(String inspection_observation_id) {
        this.inspection_observation_id = inspection_observation_id;
    }

    public String getNote_item_value_id() {
        return note_item_value_id;
    }

    public void setNote_item_value_id(String note_item_value_id) {
        this.note_item_value_id = note_item_value_id;
    }

    public String getNote_item_value_name() {
        return note_item_value_name;
    }

    public void setNote_item_value_name(String note_item_value_name) {
        this.note_item_value_name = note_item_value_name;
    }

    public String getSnt_remarks() {
        return snt_remarks;
    }

    public void setSnt_remarks(String snt_remarks) {
        this.snt_remarks = snt_remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCommon_images_name() {
        return common_images_name;
    }

    public void setCommon_images_name(String common_images_name) {
        this.common_images_name = common_images_name;
    }

    public String getInspection_observation_status() {
        return inspection_observation_status;
    }

    public void setInspection_observation_status(String inspection_observation_status) {
        this.inspection_observation_status = inspection_observation_status;
    }

    public String getPrevious_inspection_id_obj() {
        return previous_inspection_id_obj;
    }

    public void setPrevious_inspection_id_obj(String previous_inspection_id_obj) {
        this.previous_inspection_id_obj = previous_inspection_id_obj;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes after its name. A null image name therefore shows as
        // common_images_name='null', which reads the same as a stored string of those four
        // letters.
        return "Station_Point_Details_B{" +
                "note_item_id='" + note_item_id + '\'' +
                ", note_item_name='" + note_item_name + '\'' +
                ", serial_no='" + serial_no + '\'' +
                ", inspection_notes_id='" + inspection_notes_id + '\'' +
                ", inspection_notes_status='" + inspection_notes_status + '\'' +
                ", inspection_observation_id='" + inspection_observation_id + '\'' +
                ", note_item_value_id='" + note_item_value_id + '\'' +
                ", note_item_value_name='" + note_item_value_name + '\'' +
                ", snt_remarks='" + snt_remarks + '\'' +
                ", remarks='" + remarks + '\'' +
                ", common_images_name='" + common_images_name + '\'' +
                ", inspection_observation_status='" + inspection_observation_status + '\'' +
                ", previous_inspection_id_obj='" + previous_inspection_id_obj + '\'' +
                '}';
    }
}
