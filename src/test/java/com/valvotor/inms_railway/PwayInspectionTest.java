/*
 * Takes the PWAY inspector through the home screen, the point grid, the inspection list and the
 * decision screen; the S&T side's part is posted straight to the stub server. inspection() posts
 * the forwarded observations and signs in on its first call only. It keeps the home screen in a
 * field, so later calls in the same test reopen point P101 from there after each change of status.
 * decide() opens one observation's decision screen, whose buttons are checked for each status.
 * Results are read from the views and also by posting load requests back to the server.
 */
package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Pway_Screens.Point_Home_PWAY;
import com.valvotor.inms_railway.Pway_Screens.Pway_Home;
import com.valvotor.inms_railway.Pway_Screens.Pway_Inspection_Point_Details;
import com.valvotor.inms_railway.Pway_Screens.Pway_Load_Inspection_Point;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/** The PWAY inspector's screens, from sign-in on, against the stand-in. */
public class PwayInspectionTest extends AppTest {

    /** The S&T side records both items of point P101, the first with a picture, and forwards it. */
    private static void forwardedBySnt() throws Exception {
        // A 20 by 20 bitmap compressed to JPEG and Base64 encoded without line breaks, as
        // ImageConverter does, so the server holds a picture for item 1.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        post("InspectionOfPoint/addInspectionOfPoint", "inspection_notes_id", "1", "note_item_id", "1", "snt_insp_user_id", "1",
                "note_item_value_id", "2", "note_item_value_name", "Needs adjustment", "snt_remarks", "Gap of 3 mm", "Status", "forward",
                "fileName", "gap.jpg", "base64textString", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), "fileextension", "jpg");
        // Item 2 goes with an empty file name and empty image text, so it has no picture; a later
        // test expects "No image available" for it.
        post("InspectionOfPoint/addInspectionOfPoint", "inspection_notes_id", "1", "note_item_id", "2", "snt_insp_user_id", "1",
                "note_item_value_id", "3", "note_item_value_name", "Clean and tight", "snt_remarks", "", "Status", "forward",
                "fileName", "", "base64textString", "", "fileextension", "jpg");
        // Forwarding all of note 1 as user 1 is what lets the PWAY side open the point.
        post("InspectionOfPoint/addSNTForwardAllNew", "inspection_notes_id", "1", "created_id", "1");
    }

    private static Point_Home_PWAY points(Pway_Home home) {
        // Clicking the station name in the first home row opens that station's point grid.
        row(home.findViewById(R.id.station_listview), 0).findViewById(R.id.stat_tv_h).performClick();
        return follow(home, Point_Home_PWAY.class);
    }

    private static View cell(Point_Home_PWAY points, int point) {
        // Cell 0 is P101; cell 1 is a point that has not been forwarded, which the colour checks
        // below expect to show orange.
        return row(points.findViewById(R.id.station_grid_pway), point).findViewById(R.id.backgr_color);
    }

    private static Pway_Load_Inspection_Point inspection(Point_Home_PWAY points) {
        cell(points, 0).performClick();
        return follow(points, Pway_Load_Inspection_Point.class);
    }

    /**
     * Set on the first inspection() call. JUnit makes a new instance for each test, so every test
     * starts with null here, and its first inspection() call posts the seed and signs in.
     */
    private Pway_Home home;

    /** Point P101 as the PWAY inspector opens it now, signing in the first time. */
    private Pway_Load_Inspection_Point inspection() throws Exception {
        // Posting again would record the observations a second time, so seeding and sign-in happen
        // only once in a test.
        if (home == null) {
            forwardedBySnt();
            home = (Pway_Home) signIn("pway", "pway123");
        }
        // Each call goes back through the station row and the grid, so a status posted in between
        // is loaded fresh; follow() fails if the point does not open.
        return inspection(points(home));
    }

    private static Pway_Inspection_Point_Details decide(Pway_Load_Inspection_Point inspection, int item) {
        // The edit_spda view in row item opens the decision screen for that observation.
        row(inspection.findViewById(R.id.station_list_details_pway), item).findViewById(R.id.edit_spda).performClick();
        return follow(inspection, Pway_Inspection_Point_Details.class);
    }

    @Test
    public void pwayHomeShowsStationsSendsLocationAndLogsOut() {
        Pway_Home home = (Pway_Home) signIn("pway", "pway123");
        assertEquals("Anil - SSE PWAY", text(home, R.id.name_des_pway));
        ListView list = home.findViewById(R.id.station_listview);
        assertEquals("Villivakkam", text(row(list, 1), R.id.stat_tv_h));
        assertEquals("Chennai - Arakkonam", text(home, R.id.secti_name_pway));
        // Tapping the unlock icon in row 1 sends the position that startFromSeed put in place;
        // afterwards the row shows the locked icon.
        row(list, 1).findViewById(R.id.unlock_loc).performClick();
        waitForToast("Location has been sent");
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.locked_loc).getVisibility());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        // The drawer's gallery item opens a confirmation, and btn_not_ok is the button that signs
        // out: Login starts and the stored staff id is null afterwards.
        click(dialog(), R.id.btn_not_ok);
        follow(home, Login.class);
        assertNull(new com.valvotor.inms_railway.Others.Session_INMS_Railway(context).getstaff_id());
    }

    @Test
    public void onlyForwardedReturnedOrReForwardedPointsOpen() throws Exception {
        inspection();
        Point_Home_PWAY points = points(home);
        // A green cell is a forwarded point; the orange one opens only the "still pending" popup
        // and starts no screen.
        assertEquals(R.drawable.green, shadowOf(cell(points, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.orange, shadowOf(cell(points, 1).getBackground()).getCreatedFromResId());
        cell(points, 1).performClick();
        assertEquals("Inspection is still pending", text(dialog(), R.id.tv_popup));
        assertNull(shadowOf(points).peekNextStartedActivity());

        // After a Return decision on observation 1 the point must still open, and it must still
        // open after the S&T side reforwards it.
        post("InspectionOfPoint/addInspectionOfPointComplete", "inspection_observation_id", "1", "pway_insp_user_id", "2", "Status", "Return");
        inspection();
        post("InspectionOfPoint/addInspectionOfPoint", "inspection_notes_id", "1", "note_item_id", "1", "snt_insp_user_id", "1",
                "note_item_value_id", "1", "note_item_value_name", "Correct", "Status", "reforward");
        inspection();
    }

    @Test
    public void pointInspectionListsSntObservationsOverallViewAndPosition() throws Exception {
        Pway_Load_Inspection_Point inspection = inspection();
        ListView list = inspection.findViewById(R.id.station_list_details_pway);
        // snt_pervious shows the S&T value name for each item, in item order.
        assertEquals("Needs adjustment", text(row(list, 0), R.id.snt_pervious));
        assertEquals("Clean and tight", text(row(list, 1), R.id.snt_pervious));

        // Waits out the screen's loading requests, so the overall view has its data when tapped.
        settled();
        inspection.findViewById(R.id.view_overall_pway).performClick();
        Dialog overall = dialog();
        assertEquals("P101", text(overall, R.id.point_snt_pop));
        assertEquals("Siemens", text(overall, R.id.make_of_mechine));
        overall.dismiss();

        // Tapping the point name sends the position, as the home screen's row does.
        inspection.findViewById(R.id.station_point_tv_pway).performClick();
        waitForToast("Location has been sent");
    }

    @Test
    public void acceptingStoresTheDecisionAndShowsTheSntPicture() throws Exception {
        Pway_Inspection_Point_Details decision = decide(inspection(), 0);
        assertEquals("Needs adjustment", text(decision, R.id.snt_obs_pway));
        assertEquals("Gap of 3 mm", text(decision, R.id.snt_rem_pway));
        // The staff code of the S&T user who recorded the observation.
        assertEquals("ST101", text(decision, R.id.staff_code_snt_pway));
        ImageView picture = decision.findViewById(R.id.snt_img);
        // Picasso loads the picture off the main thread, and waitFor also moves the clock on for
        // its batches.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // Accepting goes back to the inspection list; reopening the same item shows the completed
        // button in place of accept.
        decision.findViewById(R.id.accept_button).performClick();
        Pway_Load_Inspection_Point inspection = follow(decision, Pway_Load_Inspection_Point.class);
        decision = decide(inspection, 0);
        assertEquals(View.VISIBLE, decision.findViewById(R.id.completed_button).getVisibility());
        assertEquals(View.GONE, decision.findViewById(R.id.accept_button).getVisibility());
    }

    @Test
    public void savedPwayValueShowsOnTheInspection() throws Exception {
        // Item 2 was forwarded without a picture, so the picture area shows only text.
        Pway_Inspection_Point_Details decision = decide(inspection(), 1);
        assertEquals("No image available", text(decision, R.id.snt_txt_img));
        // Row 1 of the value list shows the remarks area, unlike row 0 in the next test, where the
        // remarks stay invisible.
        row(decision.findViewById(R.id.note_child_list_details_pway), 1).findViewById(R.id.edit_spda).performClick();
        Dialog popup = dialog();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.remarks_layout).getVisibility());
        ((EditText) popup.findViewById(R.id.remarks_et_pop)).setText("Replace the contact");
        popup.findViewById(R.id.image_tv).performClick();
        // pickPicture takes option 0 of the picture dialog and returns a 40 by 30 JPEG through a
        // content URI.
        pickPicture(decision);
        popup.findViewById(R.id.save_yes).performClick();
        Pway_Load_Inspection_Point inspection = follow(decision, Pway_Load_Inspection_Point.class);
        // After saving, row 1 of the inspection list shows the PWAY value in place of the S&T one.
        assertEquals("Worn out", text(row(inspection.findViewById(R.id.station_list_details_pway), 1), R.id.snt_pervious));
        String stored = post("InspectionOfPoint/loadInspectionObservationCompleteAndroidNew", "inspection_notes_id", "1");
        // The stored record holds value id 4, its name and the typed remark, and a picture path
        // ending in 2_pway.jpg for observation 2.
        assertTrue(stored, stored.contains("\"pway_note_value_id\":\"4\",\"pway_note_value_name\":\"Worn out\",\"pway_remarks\":\"Replace the contact\""));
        assertTrue(stored, stored.contains("/images/2_pway.jpg"));
    }

    @Test
    public void eachObservationStatusOffersItsButtonAndRemarksFollowTheValue() throws Exception {
        Pway_Load_Inspection_Point inspection;
        // A forwarded observation offers accept and not return.
        Pway_Inspection_Point_Details decision = decide(inspection(), 0);
        assertEquals(View.VISIBLE, decision.findViewById(R.id.accept_button).getVisibility());
        assertEquals(View.GONE, decision.findViewById(R.id.return_button).getVisibility());
        row(decision.findViewById(R.id.note_child_list_details_pway), 0).findViewById(R.id.edit_spda).performClick();
        Dialog popup = dialog();
        // For value row 0 the remarks area is invisible but the no button shows.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.remarks_layout).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.save_no).getVisibility());
        popup.dismiss();

        // With Return recorded for observation 1, the decision screen offers the return button;
        // the server's load reply then shows status Return.
        post("InspectionOfPoint/addInspectionOfPointComplete", "inspection_observation_id", "1", "pway_insp_user_id", "2", "Status", "Return");
        decision = decide(inspection(), 0);
        assertEquals(View.VISIBLE, decision.findViewById(R.id.return_button).getVisibility());
        decision.findViewById(R.id.return_button).performClick();
        follow(decision, Pway_Load_Inspection_Point.class);
        assertTrue(post("InspectionOfPoint/loadInspectionObservationAndroidNew", "inspection_notes_id", "1")
                .contains("\"inspection_observation_status\":\"Return\""));

        // A reforward from the S&T side makes the screen offer complete; once that is clicked,
        // reopening the item shows completed.
        post("InspectionOfPoint/addInspectionOfPoint", "inspection_notes_id", "1", "note_item_id", "1", "snt_insp_user_id", "1",
                "note_item_value_id", "1", "note_item_value_name", "Correct", "Status", "reforward");
        decision = decide(inspection(), 0);
        assertEquals(View.VISIBLE, decision.findViewById(R.id.complete_button).getVisibility());
        decision.findViewById(R.id.complete_button).performClick();
        inspection = follow(decision, Pway_Load_Inspection_Point.class);
        assertEquals(View.VISIBLE, decide(inspection, 0).findViewById(R.id.completed_button).getVisibility());
    }

    @Test
    public void failedLoadOfTheValuesIsReported() throws Exception {
        Pway_Load_Inspection_Point inspection = inspection();
        // The values URL is broken only after the inspection list has loaded, so only the decision
        // screen's request fails and "No record found" is expected.
        All_Api.Note_Item_Load_value_Api = unreachable(All_Api.Note_Item_Load_value_Api);
        decide(inspection, 0);
        waitForToast("No record found");
    }

    @Test
    public void completedInspectionShowsAsCompleted() throws Exception {
        Pway_Load_Inspection_Point inspection = inspection();
        // Waits for the rows to load before the complete button is tapped.
        row(inspection.findViewById(R.id.station_list_details_pway), 0);
        inspection.findViewById(R.id.complete_bt_pway).performClick();
        // Confirming with yes goes back to the grid, where P101 turns dark green and opens only
        // the pending popup.
        click(dialog(), R.id.yes);
        Point_Home_PWAY points = follow(inspection, Point_Home_PWAY.class);
        View completed = cell(points, 0);
        assertEquals(R.drawable.drak_green, shadowOf(completed.getBackground()).getCreatedFromResId());
        completed.performClick();
        assertEquals("Inspection is still pending", text(dialog(), R.id.tv_popup));
    }
}
