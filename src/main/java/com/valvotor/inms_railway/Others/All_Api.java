/*
 * Holds the server addresses the app calls, each built by appending a path to SERVER. The fields
 * are static and are set once, when the class is first loaded. So the inms.server property must be
 * set before any field here is first read, and a later change to the property leaves them as they
 * are. The paths fall into groups by controller: login, inspection of points, location updates and
 * pending notes.
 */
package com.valvotor.inms_railway.Others;

/**
 * None of the address fields below is final, so any code can reassign one, and every later reader
 * then gets the new address.
 */
public class All_Api {

	/**
	 * Scheme and host of the server, in front of every path below. The system property
	 * "inms.server" (for example http://127.0.0.1:8080) points the app at another server.
	 */
	public static final String SERVER = System.getProperty("inms.server", "https://app-server.example");

	/**
	 * Every path except Upload_Images_API goes through webapi/index.php, followed by a controller
	 * name and an action name, here Login and appLoginAndroid.
	 */
	public static String Login_Api=SERVER+"//webapi/index.php/Login/appLoginAndroid";

	/**
	 * The paths from here through update_station_point_lat_long use the InspectionOfPoint
	 * controller, except the image upload.
	 */
	public static String Load_Station_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadStation";
	public static String section_id_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadSection";
	public static String Grid_Station_List_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadIndexNew";
	public static String Grid_Forward_Inspection_Observation_API=SERVER+"//webapi/index.php/InspectionOfPoint/loadForwardInspectionObservationNew";

	public static String Station_Point_Details_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadInspectionObservationAndroidNew";
	public static String PWAY_load_Inspection_Observation_Complete_API=SERVER+"//webapi/index.php/InspectionOfPoint/loadInspectionObservationCompleteAndroidNew";
	public static String load_StationP_WAY_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadStationPWAY";
	public static String view_PWAY_Station_Details_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadSingleInspectionObservationCompleteAndroid";
	public static String view_SNT_Station_Details_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadSingleInspectionObservationAndroid";

	public static String Note_Item_Load_value_Api=SERVER+"//webapi/index.php/InspectionOfPoint/loadNoteItemValueAndroid";
	public static String Save_Api=SERVER+"//webapi/index.php/InspectionOfPoint/addInspectionOfPoint";

	public static String forward_Button_Check_API=SERVER+"//webapi/index.php/InspectionOfPoint/forwardButtonCheck";
	public static String Pway_completed_Button_Check_API=SERVER+"//webapi/index.php/InspectionOfPoint/completeButtonCheck";

	public static String forward_Button_send_API=SERVER+"//webapi/index.php/InspectionOfPoint/forwardInspectionNote";
	public static String Pway_completed_Button_send_API=SERVER+"//webapi/index.php/InspectionOfPoint/completeInspectionNote";
	public static String Pway_Save_inspection_API=SERVER+"//webapi/index.php/InspectionOfPoint/addInspectionOfPointComplete";
	public static String Pway_completed_ALL_Button_send_API=SERVER+"//webapi/index.php/InspectionOfPoint/addInspectionOfPointCompleteNew";
	public static String forward_ALL_Button_SNT_API=SERVER+"//webapi/index.php/InspectionOfPoint/addSNTForwardAllNew";
	/**
	 * This path names a PHP script directly instead of going through index.php, and it joins
	 * SERVER with a single slash.
	 */
	public static String Upload_Images_API=SERVER+"/webapi/ImageUpload.php";

	public static String Station_lat_long_update_Api=SERVER+"//webapi/index.php/InspectionOfPoint/updateStationLongLat";
	public static String update_station_point_lat_long=SERVER+"//webapi/index.php/InspectionOfPoint/updatePointLongLat";

	/**
	 * The last five paths use the PendingNotes controller, which has its own loadStation action
	 * separate from InspectionOfPoint's.
	 */
	public static String Pending_load_Station=SERVER+"//webapi/index.php/PendingNotes/loadStation";
	public static String loadPending_Notes=SERVER+"//webapi/index.php/PendingNotes/loadPendingNotes";
	public static String update_Pending_API=SERVER+"//webapi/index.php/PendingNotes/updatePendingNotes";
	public static String complete_Pending_API=SERVER+"//webapi/index.php/PendingNotes/completePendingNotes";
	public static String load_Completed_Pending_Notes=SERVER+"//webapi/index.php/PendingNotes/loadCompletedPendingNotes";
}
