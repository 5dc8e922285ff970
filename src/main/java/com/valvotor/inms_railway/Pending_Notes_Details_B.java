/*
 * Holds one note from the notes list response as six strings, filled once from the JSON and then
 * read by the list adapter. The setters allow later changes, and toString feeds the debug log.
 */
package com.valvotor.inms_railway;

public class Pending_Notes_Details_B {
    /**
     * Values are kept as the text getString returned, so a JSON null arrives here as "null" rather
     * than Java null.
     */
    String inspection_observation_id,note_item_name,snt_remarks,pway_remarks,attended_by,attend_status;

    /**
     * All six parameters are Strings taken in field order. Swapping two at a call site would still
     * compile but store values in the wrong fields.
     */
    public Pending_Notes_Details_B(String inspection_observation_id, String note_item_name, String snt_remarks, String pway_remarks, String attended_by, String attend_status) {
        this.inspection_observation_id = inspection_observation_id;
        this.note_item_name = note_item_name;
        this.snt_remarks = snt_remarks;
        this.pway_remarks = pway_remarks;
        this.attended_by = attended_by;
        this.attend_status = attend_status;
    }

    /**
     * The row actions send this id to the server.
     */
    public String getInspection_observation_id() {
        return inspection_observation_id;
    }

    public void setInspection_observation_id(String inspection_observation_id) {
        this.inspection_observation_id = inspection_observation_id;
    }

    public String getNote_item_name() {
        return note_item_name;
    }

    public void setNote_item_name(String note_item_name) {
        this.note_item_name = note_item_name;
    }

    public String getSnt_remarks() {
        return snt_remarks;
    }

    public void setSnt_remarks(String snt_remarks) {
        this.snt_remarks = snt_remarks;
    }

    public String getPway_remarks() {
        return pway_remarks;
    }

    public void setPway_remarks(String pway_remarks) {
        this.pway_remarks = pway_remarks;
    }

    public String getAttended_by() {
        return attended_by;
    }

    public void setAttended_by(String attended_by) {
        this.attended_by = attended_by;
    }

    /**
     * The adapter reads this value, together with the session's stock holder status, to decide
     * which control the row shows.
     */
    public String getAttend_status() {
        return attend_status;
    }

    public void setAttend_status(String attend_status) {
        this.attend_status = attend_status;
    }

    /**
     * Prints every field, quoted, for the log written as the list grows.
     */
    @Override
    public String toString() {
        return "Pending_Notes_Details_B{" +
                "inspection_observation_id='" + inspection_observation_id + '\'' +
                ", note_item_name='" + note_item_name + '\'' +
                ", snt_remarks='" + snt_remarks + '\'' +
                ", pway_remarks='" + pway_remarks + '\'' +
                ", attended_by='" + attended_by + '\'' +
                ", attend_status='" + attend_status + '\'' +
                '}';
    }
}
