/*
 * Carries one entry of the station grid home list: an inspection note id and status, the point id
 * and number, a status, two separate due date fields, and who inspected and when. The constructor
 * fills all nine strings, and setters change them one at a time. toString prints every field in
 * declaration order. Nothing is validated or converted, so callers decide how dates and statuses
 * are formatted.
 */
package com.valvotor.inms_railway;

public class Station_Grid_Load_Home_B {
    String inspection_notes_id;
    String point_id;
    String point_no;
    /**
     * DueDate and due_date are independent fields. getDueDate and getDue_date read different
     * values, and setting one leaves the other unchanged.
     */
    String DueDate;
    String status;
    String inspection_notes_status;
    String due_date;
    String inspectBy;
    String inspectDate;

    /**
     * The nine strings must be passed in field order. dueDate fills DueDate and due_date fills
     * due_date, so swapping those two still compiles but crosses the values.
     */
    public Station_Grid_Load_Home_B(String inspection_notes_id, String point_id, String point_no, String dueDate, String status, String inspection_notes_status, String due_date, String inspectBy, String inspectDate) {
        this.inspection_notes_id = inspection_notes_id;
        this.point_id = point_id;
        this.point_no = point_no;
        // The parameter dueDate and the field DueDate differ only by case, so no this qualifier is
        // needed; the same holds in setDueDate.
        DueDate = dueDate;
        this.status = status;
        this.inspection_notes_status = inspection_notes_status;
        this.due_date = due_date;
        this.inspectBy = inspectBy;
        this.inspectDate = inspectDate;
    }

    public String getInspection_notes_id() {
        return inspection_notes_id;
    }

    public void setInspection_notes_id(String inspection_notes_id) {
        this.inspection_notes_id = inspection_notes_id;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getPoint_no() {
        return point_no;
    }

    public void setPoint_no(String point_no) {
        this.point_no = point_no;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInspection_notes_status() {
        return inspection_notes_status;
    }

    public void setInspection_notes_status(String inspection_notes_status) {
        this.inspection_notes_status = inspection_notes_status;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getInspectBy() {
        return inspectBy;
    }

    public void setInspectBy(String inspectBy) {
        this.inspectBy = inspectBy;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    @Override
    public String toString() {
        return "Station_Grid_Load_Home_B{" +
                "inspection_notes_id='" + inspection_notes_id + '\'' +
                ", point_id='" + point_id + '\'' +
                ", point_no='" + point_no + '\'' +
                ", DueDate='" + DueDate + '\'' +
                ", status='" + status + '\'' +
                ", inspection_notes_status='" + inspection_notes_status + '\'' +
                ", due_date='" + due_date + '\'' +
                ", inspectBy='" + inspectBy + '\'' +
                ", inspectDate='" + inspectDate + '\'' +
                '}';
    }
}
