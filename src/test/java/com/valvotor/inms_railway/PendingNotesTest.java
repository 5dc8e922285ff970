/*
 * Checks pending notes across both kinds of user, with the state set up by posting straight to the
 * stub server. The @Before method records, accepts and completes both items of point P101 for note
 * 1. The helpers go from a home screen's drawer, through the station spinner and grid, to the
 * detail list. shown() reports which status control a detail row displays. Tests change user by
 * logging out and signing in again, because Login otherwise reuses the stored session.
 */
package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;
import com.valvotor.inms_railway.Pway_Screens.Pway_Home;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Pending notes, attended by one side and verified by the other. */
public class PendingNotesTest extends AppTest {

    /**
     * The status controls of one detail row; shown() fails if more than one of them is visible.
     */
    private static final int[] CONTROLS = {R.id.bt_attend, R.id.bt_attended, R.id.bt_verify, R.id.tv_completed};

    /** Point P101 inspected with remarks on both items, accepted and completed. */
    @Before
    public void completedWithRemarks() throws Exception {
        // Item 1 gets value id 2 and item 2 value id 4, with the remarks "Remark 1" and "Remark
        // 2"; each is forwarded by user 1 and then accepted by user 2.
        for (String item : new String[]{"1", "2"}) {
            post("InspectionOfPoint/addInspectionOfPoint", "inspection_notes_id", "1", "note_item_id", item, "snt_insp_user_id", "1",
                    "note_item_value_id", item.equals("1") ? "2" : "4", "note_item_value_name", "Worn", "snt_remarks", "Remark " + item,
                    "Status", "forward");
            post("InspectionOfPoint/addInspectionOfPointComplete", "inspection_observation_id", item, "pway_insp_user_id", "2",
                    "Status", "Accept", "pway_remarks", "");
        }
        // After both items are in, note 1 as a whole is forwarded by user 1 and then completed by
        // user 2.
        post("InspectionOfPoint/addSNTForwardAllNew", "inspection_notes_id", "1", "created_id", "1");
        post("InspectionOfPoint/addInspectionOfPointCompleteNew", "inspection_notes_id", "1", "created_id", "2");
    }

    /** Opens the pending notes from the home screen's drawer and chooses a station. */
    private static PendingNotes_SNT pendingNotes(Activity home, int station) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        // follow checks that the drawer item started PendingNotes_SNT before it opens that screen.
        PendingNotes_SNT pending = follow(home, PendingNotes_SNT.class);
        Spinner spinner = pending.findViewById(R.id.spinner_station_snt_pen);
        // The spinner is filled only when the station request comes back, so the adapter is waited
        // for before item 0 is read.
        waitFor(() -> spinner.getAdapter() != null);
        assertEquals("Choose Station", spinner.getAdapter().getItem(0));
        // Position 0 is the "Choose Station" prompt, so index 1 is the first real station.
        spinner.setSelection(station);
        return pending;
    }

    private static Pending_Notes_Details details(PendingNotes_SNT pending) {
        // Cell 0 is the first pending point; the click goes to the backgr_color view inside the
        // cell.
        View cell = row(pending.findViewById(R.id.station_grid_pen_snt), 0);
        cell.findViewById(R.id.backgr_color).performClick();
        return follow(pending, Pending_Notes_Details.class);
    }

    private Activity signInAs(String username, String password) {
        // Logging out first keeps Login from sending the new user to the previous user's home.
        new Session_INMS_Railway(context).logoutUser();
        return signIn(username, password);
    }

    /** The one control that row i shows. */
    private static int shown(Pending_Notes_Details details, int i) {
        // row() waits until the adapter has row i, so a reload that has not come back yet is
        // waited out.
        View row = row(details.findViewById(R.id.station_list_details_snt), i);
        int shown = 0;
        for (int id : CONTROLS) {
            // A second visible control trips the assertion below; a row with none visible returns
            // 0.
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                assertEquals(0, shown);
                shown = id;
            }
        }
        return shown;
    }

    @Test
    public void sntAttendsAndPwayVerifies() {
        PendingNotes_SNT pending = pendingNotes(signIn("snt", "snt123"), 1);
        assertEquals("Chennai - Arakkonam", text(pending, R.id.secti_name_snt));
        assertEquals("P101", text(row(pending.findViewById(R.id.station_grid_pen_snt), 0), R.id.station_name_list));
        Pending_Notes_Details details = details(pending);
        assertEquals("Perambur", text(details, R.id.station_name_tv_snt_C));
        assertEquals("P101", text(details, R.id.station_point_tv_snt_c));
        View first = row(details.findViewById(R.id.station_list_details_snt), 0);
        assertEquals("Throw of switch", text(first, R.id.inspection_tv));
        assertEquals("Remark 1", text(first, R.id.remarks_snt));
        // Before anything is attended, the S&T side sees the attend button on the first row.
        assertEquals(R.id.bt_attend, shown(details, 0));
        first.findViewById(R.id.bt_attend).performClick();
        ListView list = details.findViewById(R.id.station_list_details_snt);
        // The click reloads the list, so the wait polls the new adapter until row 0 shows the
        // attended control.
        waitFor(() -> list.getAdapter() != null && shown(details, 0) == R.id.bt_attended);

        // Back from the details returns to the pending list, and back from there to Home, the S&T
        // user's home screen.
        details.onBackPressed();
        PendingNotes_SNT back = follow(details, PendingNotes_SNT.class);
        back.onBackPressed();
        follow(back, Home.class);

        // The same note opened by the PWAY user offers verify on the attended row, and verifying
        // turns that row into completed.
        Pending_Notes_Details verifying = details(pendingNotes(signInAs("pway", "pway123"), 1));
        assertEquals(R.id.bt_verify, shown(verifying, 0));
        row(verifying.findViewById(R.id.station_list_details_snt), 0).findViewById(R.id.bt_verify).performClick();
        ListView verified = verifying.findViewById(R.id.station_list_details_snt);
        waitFor(() -> verified.getAdapter() != null && shown(verifying, 0) == R.id.tv_completed);
    }

    @Test
    public void failedLoadOfTheNotesIsReported() throws Exception {
        signIn("snt", "snt123");
        // Only the completed-pending-notes URL fails; the details screen is opened directly with
        // inspes_id "1" and is expected to report this with a "Please wait" toast.
        All_Api.load_Completed_Pending_Notes = unreachable(All_Api.load_Completed_Pending_Notes);
        Robolectric.buildActivity(Pending_Notes_Details.class, new Intent(context, Pending_Notes_Details.class).putExtra("inspes_id", "1")).setup();
        waitForToast("Please wait");
    }

    @Test
    public void backGoesToTheUsersOwnHomeAndChooseStationClears() {
        // A PWAY user reaches the same pending list; going back from it must lead to Pway_Home,
        // not Home.
        PendingNotes_SNT pending = pendingNotes(signIn("pway", "pway123"), 1);
        GridView grid = pending.findViewById(R.id.station_grid_pen_snt);
        row(grid, 0);
        ((Spinner) pending.findViewById(R.id.spinner_station_snt_pen)).setSelection(0);
        // Choosing the prompt again is expected to remove the grid's adapter.
        waitFor(() -> grid.getAdapter() == null);
        pending.onBackPressed();
        follow(pending, Pway_Home.class);
    }

    @Test
    public void eachRowShowsTheControlForItsStatusAndSide() throws Exception {
        // Observation 1 is marked "Yes" by user 1 and observation 2 "No" by user 2 before any
        // screen loads them.
        post("PendingNotes/updatePendingNotes", "inspection_observation_id", "1", "stock_holder_status", "Yes", "updated_id", "1");
        post("PendingNotes/updatePendingNotes", "inspection_observation_id", "2", "stock_holder_status", "No", "updated_id", "2");
        Intent open = new Intent(context, Pending_Notes_Details.class).putExtra("inspes_id", "1");

        signIn("snt", "snt123");
        Pending_Notes_Details snt = Robolectric.buildActivity(Pending_Notes_Details.class, open).setup().get();
        // The same stored statuses show the S&T user attended on row 0 and verify on row 1, and
        // the PWAY user the reverse, so the control depends on who is signed in as well as on the
        // status.
        assertEquals(R.id.bt_attended, shown(snt, 0));
        assertEquals(R.id.bt_verify, shown(snt, 1));

        signInAs("pway", "pway123");
        Pending_Notes_Details pway = Robolectric.buildActivity(Pending_Notes_Details.class, open).setup().get();
        assertEquals(R.id.bt_verify, shown(pway, 0));
        assertEquals(R.id.bt_attended, shown(pway, 1));

        // Once observation 1 is completed by user 2, a newly opened details screen shows the
        // completed text on row 0.
        post("PendingNotes/completePendingNotes", "inspection_observation_id", "1", "updated_id", "2");
        Pending_Notes_Details done = Robolectric.buildActivity(Pending_Notes_Details.class, open).setup().get();
        assertEquals(R.id.tv_completed, shown(done, 0));
    }
}
