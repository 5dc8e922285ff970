/*
 * Describes one selectable value of a note item: its id, its name, is_remarks and seq_no, all held
 * as strings. The constructor sets them together, setters replace them one by one, and toString
 * prints all four.
 */
package com.valvotor.inms_railway;

public class Value_Form_B {
    String note_item_value_id;
    String note_item_value_name;
    /**
     * is_remarks is text, not a boolean, so callers must compare it as a string; no parsing
     * happens here.
     */
    String is_remarks;
    /**
     * seq_no is also text, so comparing it as a String orders 10 before 2.
     */
    String seq_no;

    public Value_Form_B(String note_item_value_id, String note_item_value_name, String is_remarks, String seq_no) {
        this.note_item_value_id = note_item_value_id;
        this.note_item_value_name = note_item_value_name;
        this.is_remarks = is_remarks;
        this.seq_no = seq_no;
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

    public String getIs_remarks() {
        return is_remarks;
    }

    public void setIs_remarks(String is_remarks) {
        this.is_remarks = is_remarks;
    }

    public String getSeq_no() {
        return seq_no;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    @Override
    public String toString() {
        return "Value_Form_B{" +
                "note_item_value_id='" + note_item_value_id + '\'' +
                ", note_item_value_name='" + note_item_value_name + '\'' +
                ", is_remarks='" + is_remarks + '\'' +
                ", seq_no='" + seq_no + '\'' +
                '}';
    }
}
