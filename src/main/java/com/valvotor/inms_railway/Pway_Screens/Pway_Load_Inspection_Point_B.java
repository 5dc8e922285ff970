/*
 * Holds one inspection observation line as eighteen String values: the constructor sets them all,
 * getters return them unchanged, setters overwrite them one at a time, and toString prints every
 * one. The values fall into an item part (item id, name, serial number, parent notes id,
 * observation id), two parallel result sets prefixed snt_ and pway_, each with a value name,
 * remarks, file name and file, and a closing staff code, designation and status. Nothing is
 * validated or converted, and the fields have package access, so same-package code can change them
 * directly.
 */
package com.valvotor.inms_railway.Pway_Screens;

public class Pway_Load_Inspection_Point_B {
    /**
     * The two result sets are not named alike: the value id paired with snt_note_item_value_name
     * is stored in note_item_value_id with no prefix, while the pway side uses pway_note_value_id,
     * so keep this pairing in mind when mapping data in or out.
     */
    String note_item_id,note_item_name,serial_no,inspection_notes_id,inspection_observation_id,note_item_value_id,snt_note_item_value_name,
            snt_remarks,pway_note_value_id,pway_note_value_name,pway_remarks,snt_file_name,pway_file_name,snt_file
            ,pway_file,staff_code,designation,inspection_observation_status;

    /**
     * Eighteen positional String parameters in the same order as the fields; the compiler cannot
     * catch a swap, so passing the snt_file_name value where snt_file belongs compiles and
     * silently exchanges the two.
     */
    public Pway_Load_Inspection_Point_B(String note_item_id, String note_item_name, String serial_no, String inspection_notes_id, String inspection_observation_id, String note_item_value_id, String snt_note_item_value_name, String snt_remarks, String pway_note_value_id, String pway_note_value_name, String pway_remarks, String snt_file_name, String pway_file_name, String snt_file, String pway_file, String staff_code, String designation, String inspection_observation_status) {
        this.note_item_id = note_item_id;
        this.note_item_name = note_item_name;
        this.serial_no = serial_no;
        this.inspection_notes_id = inspection_notes_id;
        this.inspection_observation_id = inspection_observation_id;
        this.note_item_value_id = note_item_value_id;
        this.snt_note_item_value_name = snt_note_item_value_name;
        this.snt_remarks = snt_remarks;
        this.pway_note_value_id = pway_note_value_id;
        this.pway_note_value_name = pway_note_value_name;
        this.pway_remarks = pway_remarks;
        // File names and file values are separate fields, and nothing here keeps snt_file_name in
        // step with snt_file or pway_file_name with pway_file, so changing one through its setter
        // leaves its partner as it was.
        this.snt_file_name = snt_file_name;
        this.pway_file_name = pway_file_name;
        this.snt_file = snt_file;
        this.pway_file = pway_file;
        this.staff_code = staff_code;
        this.designation = designation;
        this.inspection_observation_status = inspection_observation_status;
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

    /**
     * serial_no is a String, so comparing two of them with compareTo gives text order, where "10"
     * comes before "9", unless the caller parses them first.
     */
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

    public String getSnt_note_item_value_name() {
        return snt_note_item_value_name;
    }

    public void setSnt_note_item_value_name(String snt_note_item_value_name) {
        this.snt_note_item_value_name = snt_note_item_value_name;
    }

    public String getSnt_remarks() {
        return snt_remarks;
    }

    public void setSnt_remarks(String snt_remarks) {
        this.snt_remarks = snt_remarks;
    }

    public String getPway_note_value_id() {
        return pway_note_value_id;
    }

    public void setPway_note_value_id(String pway_note_value_id) {
        this.pway_note_value_id = pway_note_value_id;
    }

    public String getPway_note_value_name() {
        return pway_note_value_name;
    }

    public void setPway_note_value_name(String pway_note_value_name) {
        this.pway_note_value_name = pway_note_value_name;
    }

    public String getPway_remarks() {
        return pway_remarks;
    }

    public void setPway_remarks(String pway_remarks) {
        this.pway_remarks = pway_remarks;
    }

    public String getSnt_file_name() {
        return snt_file_name;
    }

    public void setSnt_file_name(String snt_file_name) {
        this.snt_file_name = snt_file_name;
    }

    public String getPway_file_name() {
        return pway_file_name;
    }

    public void setPway_file_name(String pway_file_name) {
        this.pway_file_name = pway_file_name;
    }

    public String getSnt_file() {
        return snt_file;
    }

    public void setSnt_file(String snt_file) {
        this.snt_file = snt_file;
    }

    public String getPway_file() {
        return pway_file;
    }

    public void setPway_file(String pway_file) {
        this.pway_file = pway_file;
    }

    public String getStaff_code() {
        return staff_code;
    }

    public void setStaff_code(String staff_code) {
        this.staff_code = staff_code;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getInspection_observation_status() {
        return inspection_observation_status;
    }

    /**
     * Any string, including null or empty, is accepted as the status; no set of allowed values is
     * enforced here.
     */
    public void setInspection_observation_status(String inspection_observation_status) {
        this.inspection_observation_status = inspection_observation_status;
    }

    @Override
    public String toString() {
        // Every field, including snt_file and pway_file, is printed in full between single quotes,
        // so a null shows as 'null' and a long stored file value makes the whole result at least
        // that long.
        return "Pway_Load_Inspection_Point_B{" +
                "note_item_id='" + note_item_id + '\'' +
                ", note_item_name='" + note_item_name + '\'' +
                ", serial_no='" + serial_no + '\'' +
                ", inspection_notes_id='" + inspection_notes_id + '\'' +
                ", inspection_observation_id='" + inspection_observation_id + '\'' +
                ", note_item_value_id='" + note_item_value_id + '\'' +
                ", snt_note_item_value_name='" + snt_note_item_value_name + '\'' +
                ", snt_remarks='" + snt_remarks + '\'' +
                ", pway_note_value_id='" + pway_note_value_id + '\'' +
                ", pway_note_value_name='" + pway_note_value_name + '\'' +
                ", pway_remarks='" + pway_remarks + '\'' +
                ", snt_file_name='" + snt_file_name + '\'' +
                ", pway_file_name='" + pway_file_name + '\'' +
                ", snt_file='" + snt_file + '\'' +
                ", pway_file='" + pway_file + '\'' +
                ", staff_code='" + staff_code + '\'' +
                ", designation='" + designation + '\'' +
                ", inspection_observation_status='" + inspection_observation_status + '\'' +
                '}';
    }
}
