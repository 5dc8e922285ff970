/*
 * Holds one row of inspection-point data as ten String values: the constructor fills every field,
 * each getter returns a field unchanged, each setter replaces it, and toString renders all ten as
 * one string. No value is checked, trimmed or parsed, so nulls, empty strings and unparsed date
 * text pass through exactly as given. The fields have package access, so code in the same package
 * can read or change them without going through the accessors.
 */
package com.valvotor.inms_railway.Pway_Screens;

public class Grid_Pway_Load_B {
    /**
     * DueDate is the only capitalised field; its constructor parameter and setter argument are
     * spelled dueDate, and since Java names are case-sensitive a plain assignment reaches the
     * field without this.
     */
    String inspection_notes_id,point_id,point_no,DueDate,status,inspection_notes_status,staff_code,designation,inspectBy,inspectDate;

    /**
     * All ten parameters are Strings taken in field order, so two swapped arguments, for example
     * point_id and point_no, still compile and land in each other's fields.
     */
    public Grid_Pway_Load_B(String inspection_notes_id, String point_id, String point_no, String dueDate, String status, String inspection_notes_status, String staff_code, String designation, String inspectBy, String inspectDate) {
        this.inspection_notes_id = inspection_notes_id;
        this.point_id = point_id;
        this.point_no = point_no;
        DueDate = dueDate;
        this.status = status;
        this.inspection_notes_status = inspection_notes_status;
        this.staff_code = staff_code;
        this.designation = designation;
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
        // Each value is wrapped in single quotes, so a null field prints as point_no='null', which
        // looks the same as a field holding the four-letter string null.
        return "Grid_Pway_Load_B{" +
                "inspection_notes_id='" + inspection_notes_id + '\'' +
                ", point_id='" + point_id + '\'' +
                ", point_no='" + point_no + '\'' +
                ", DueDate='" + DueDate + '\'' +
                ", status='" + status + '\'' +
                ", inspection_notes_status='" + inspection_notes_status + '\'' +
                ", staff_code='" + staff_code + '\'' +
                ", designation='" + designation + '\'' +
                ", inspectBy='" + inspectBy + '\'' +
                ", inspectDate='" + inspectDate + '\'' +
                '}';
    }
}
