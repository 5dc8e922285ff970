package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's PHP web API (the paths of Others/All_Api.java), for running and testing
 * the app on this machine. It serves every path that the app calls from state held in memory,
 * loaded at start from stubs/seed.tsv, and every POST changes that state.
 *
 * Replies are {"resultcode", "resultmessage", "result"}: resultcode "200" on success, "401" for a
 * wrong password, "404" for an unknown id on a POST, "400" for an unknown path. A GET for an
 * unknown id answers "200" with an empty result.
 *
 * Colour of a point (the "status" of a note): a Completed note is Green on the S&T side and
 * DarkGreen on the PWAY side; a Forwarded or Re-Forwarded note is Pink on the S&T side and Green on
 * the PWAY side; any other note takes its due date's colour: Red when overdue, Orange when due
 * within 30 days, Yellow later.
 *
 * Start: java stubs/webapi/WebApiStub.java [port] (from the project folder; 8080 by default).
 */
public class WebApiStub {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final String seedFile;
    private final List<Map<String, String>> staff = new ArrayList<>();
    private final List<Map<String, String>> sections = new ArrayList<>();
    private final List<Map<String, String>> stations = new ArrayList<>();
    private final List<Map<String, String>> points = new ArrayList<>();
    private final List<Map<String, String>> notes = new ArrayList<>();
    private final List<Map<String, String>> items = new ArrayList<>();
    private final List<Map<String, String>> values = new ArrayList<>();
    private final List<Map<String, String>> observations = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;

    public WebApiStub(String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebApiStub stub = new WebApiStub("stubs/seed.tsv");
        stub.start(port);
        System.out.println("Web API stand-in on http://127.0.0.1:" + stub.port());
    }

    /** Serves on 127.0.0.1; port 0 takes a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Drops every change and loads the seed file again. */
    public synchronized void reset() throws IOException {
        Map<String, List<Map<String, String>>> tables = tables();
        for (List<Map<String, String>> table : tables.values()) {
            table.clear();
        }
        observations.clear();
        images.clear();
        for (String line : Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            Map<String, String> record = new LinkedHashMap<>();
            for (int i = 1; i < fields.length; i++) {
                int eq = fields[i].indexOf('=');
                record.put(fields[i].substring(0, eq), fields[i].substring(eq + 1));
            }
            tables.get(fields[0]).add(record);
        }
        for (Map<String, String> note : notes) {
            LocalDate due = LocalDate.now().plusDays(Long.parseLong(note.remove("due_in_days")));
            note.put("due_date", due.toString());
            note.put("inspection_notes_status", "pending");
        }
    }

    private Map<String, List<Map<String, String>>> tables() {
        Map<String, List<Map<String, String>>> tables = new HashMap<>();
        tables.put("staff", staff);
        tables.put("section", sections);
        tables.put("station", stations);
        tables.put("point", points);
        tables.put("note", notes);
        tables.put("item", items);
        tables.put("value", values);
        return tables;
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        // The app's URLs carry "//webapi", which a request line may give as the authority "webapi".
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        byte[] body;
        String type = "application/json";
        if (path.startsWith("/images/") && images.containsKey(path.substring(8))) {
            body = images.get(path.substring(8));
            type = "image/jpeg";
        } else {
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
            if ("POST".equals(exchange.getRequestMethod())) {
                String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                String charset = contentType.contains("charset=") ? contentType.replaceAll(".*charset=([^;]+).*", "$1") : "UTF-8";
                String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
                params.putAll(form(raw, Charset.forName(charset)));
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String endpoint = path.replaceFirst("^(/webapi)?/index\\.php/", "");
            Object[] reply;
            synchronized (this) {
                reply = answer(endpoint, params, host);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("resultcode", reply[0]);
            json.put("resultmessage", reply[1]);
            json.put("result", reply[2]);
            body = json(json).getBytes(StandardCharsets.US_ASCII);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String raw, Charset charset) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, charset), URLDecoder.decode(value, charset));
        }
        return params;
    }

    // ---- endpoints -------------------------------------------------------------------------

    private static Object[] ok(Object result) {
        return new Object[]{"200", "Success", result};
    }

    private static Object[] notFound() {
        return new Object[]{"404", "No record found", new ArrayList<>()};
    }

    private Object[] answer(String endpoint, Map<String, String> p, String host) {
        switch (endpoint) {
            case "Login/appLoginAndroid": {
                Map<String, String> user = first(staff, r -> r.get("username").equals(p.get("username"))
                        && r.get("password").equals(p.get("password")));
                if (user == null) {
                    return new Object[]{"401", "Username or Password is incorrect", new ArrayList<>()};
                }
                Map<String, Object> row = pick(user, "staff_id", "staff_code", "first_name", "last_name", "gender",
                        "designation_id", "section_id", "designation", "stock_holder_status", "stock_holder_id");
                row.put("department_id", "1");
                row.put("reporting_to", "0");
                row.put("role_id", user.get("designation_id"));
                row.put("section_station_id", user.get("section_id"));
                row.put("station_id", "0");
                row.put("parent_designation_id", "0");
                return ok(list(row));
            }
            case "InspectionOfPoint/loadSection": {
                List<Object> rows = new ArrayList<>();
                Map<String, String> user = byId(staff, "staff_id", p.get("staff_id"));
                if (user != null) {
                    Map<String, Object> row = pick(byId(sections, "section_id", user.get("section_id")), "section_id", "section_name");
                    row.put("designation_id", user.get("designation_id"));
                    rows.add(row);
                }
                return ok(rows);
            }
            case "InspectionOfPoint/loadStation":
            case "InspectionOfPoint/loadStationPWAY":
            case "PendingNotes/loadStation": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> station : where(stations, "section_id", p.get("section_id"))) {
                    Map<String, Object> row = pick(station, "station_id", "station_name");
                    row.put("latlong_status", lock(station));
                    rows.add(row);
                }
                return ok(rows);
            }
            case "InspectionOfPoint/updateStationLongLat":
                return locate(byId(stations, "station_id", p.get("station_id")), p.get("station_lat"), p.get("station_long"), p);
            case "InspectionOfPoint/updatePointLongLat":
                return locate(byId(points, "point_id", p.get("point_id")), p.get("point_lat"), p.get("point_long"), p);
            case "InspectionOfPoint/loadIndexNew":
            case "InspectionOfPoint/loadForwardInspectionObservationNew": {
                boolean pway = endpoint.contains("Forward");
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> point : where(points, "station_id", p.get("station_id"))) {
                    Map<String, String> note = byId(notes, "point_id", point.get("point_id"));
                    Map<String, Object> row = pick(note, "inspection_notes_id", "point_id", "inspection_notes_status", "due_date");
                    row.put("point_no", point.get("point_no"));
                    row.put("DueDate", LocalDate.parse(note.get("due_date")).format(SHOWN));
                    row.put("status", colour(note, pway));
                    Map<String, String> inspector = byId(staff, "staff_id", note.get("snt_staff"));
                    row.put("inspectBy", inspector == null ? null : inspector.get("staff_code"));
                    row.put("inspectDate", note.get("snt_date"));
                    row.put("latlong_status", lock(point));
                    if (pway) {
                        row.putAll(pick(inspector, "staff_code", "designation"));
                    }
                    rows.add(row);
                }
                return ok(rows);
            }
            case "InspectionOfPoint/loadInspectionObservationAndroidNew":
            case "InspectionOfPoint/loadInspectionObservationCompleteAndroidNew": {
                boolean pway = endpoint.contains("Complete");
                Map<String, String> note = byId(notes, "inspection_notes_id", p.get("inspection_notes_id"));
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> item : note == null ? new ArrayList<Map<String, String>>() : items) {
                    Map<String, String> obs = observation(note.get("inspection_notes_id"), item.get("note_item_id"));
                    Map<String, Object> row = pick(item, "note_item_id", "note_item_name", "serial_no");
                    row.put("inspection_notes_id", note.get("inspection_notes_id"));
                    row.putAll(pick(obs, "inspection_observation_id", "note_item_value_id", "note_item_value_name", "snt_remarks",
                            "inspection_observation_status"));
                    if (pway) {
                        row.putAll(pick(obs, "pway_note_value_id", "pway_note_value_name", "pway_remarks", "snt_file_name", "pway_file_name"));
                        row.put("snt_file", imageUrl(host, obs, "snt"));
                        row.put("pway_file", imageUrl(host, obs, "pway"));
                        Map<String, String> inspector = byId(staff, "staff_id", obs == null ? null : obs.get("snt_staff"));
                        row.putAll(pick(inspector, "staff_code", "designation"));
                    } else {
                        row.put("inspection_notes_status", note.get("inspection_notes_status"));
                        row.put("remarks", obs == null ? null : obs.get("pway_remarks"));
                        row.put("common_images_name", imageUrl(host, obs, "snt"));
                        row.put("previous_inspection_id", "");
                    }
                    rows.add(row);
                }
                return ok(rows);
            }
            case "InspectionOfPoint/loadSingleInspectionObservationAndroid":
            case "InspectionOfPoint/loadSingleInspectionObservationCompleteAndroid": {
                Map<String, String> note = byId(notes, "inspection_notes_id", p.get("inspection_notes_id"));
                Map<String, Object> row = new LinkedHashMap<>();
                if (note != null) {
                    Map<String, String> point = byId(points, "point_id", note.get("point_id"));
                    row.putAll(point);
                    row.remove("point_id");
                    row.remove("lat");
                    row.remove("long");
                    row.put("station_name", byId(stations, "station_id", point.get("station_id")).get("station_name"));
                    row.put("latlong_status", lock(point));
                    if (endpoint.contains("Complete")) {
                        Map<String, String> snt = byId(staff, "staff_id", note.get("snt_staff"));
                        Map<String, String> pway = byId(staff, "staff_id", note.get("pway_staff"));
                        row.put("SSE S & T", snt == null ? null : snt.get("staff_code"));
                        row.put("SSE PWAY", pway == null ? null : pway.get("staff_code"));
                    }
                }
                return ok(row);
            }
            case "InspectionOfPoint/loadNoteItemValueAndroid": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> value : where(values, "note_item_id", p.get("note_item_id"))) {
                    rows.add(pick(value, "note_item_value_id", "note_item_value_name", "is_remarks", "seq_no"));
                }
                return ok(rows);
            }
            case "InspectionOfPoint/addInspectionOfPoint": {
                Map<String, String> note = byId(notes, "inspection_notes_id", p.get("inspection_notes_id"));
                if (note == null || byId(items, "note_item_id", p.get("note_item_id")) == null) {
                    return notFound();
                }
                Map<String, String> obs = observation(note.get("inspection_notes_id"), p.get("note_item_id"));
                if (obs == null) {
                    obs = new LinkedHashMap<>();
                    obs.put("inspection_observation_id", String.valueOf(observations.size() + 1));
                    obs.put("inspection_notes_id", note.get("inspection_notes_id"));
                    obs.put("note_item_id", p.get("note_item_id"));
                    observations.add(obs);
                }
                copy(p, obs, "note_item_value_id", "note_item_value_name", "snt_remarks");
                obs.put("snt_staff", p.get("snt_insp_user_id"));
                store(obs, "snt", p);
                boolean reforward = "reforward".equalsIgnoreCase(p.get("Status"));
                obs.put("inspection_observation_status", reforward ? "Re-Forward" : "Forward");
                sign(note, "snt", p.get("snt_insp_user_id"));
                if (note.get("inspection_notes_status").equals("pending")) {
                    note.put("inspection_notes_status", "progress");
                } else if (reforward && first(observations, r -> r.get("inspection_notes_id").equals(note.get("inspection_notes_id"))
                        && "Return".equals(r.get("inspection_observation_status"))) == null) {
                    note.put("inspection_notes_status", "Re-Forwarded");
                }
                return ok(list(pick(obs, "inspection_observation_id", "inspection_observation_status")));
            }
            case "InspectionOfPoint/addSNTForwardAllNew": {
                Map<String, String> note = byId(notes, "inspection_notes_id", p.get("inspection_notes_id"));
                if (note == null) {
                    return notFound();
                }
                note.put("inspection_notes_status", "Forwarded");
                sign(note, "snt", p.get("created_id"));
                return ok(list(pick(note, "inspection_notes_id", "inspection_notes_status")));
            }
            case "InspectionOfPoint/addInspectionOfPointComplete": {
                Map<String, String> obs = byId(observations, "inspection_observation_id", p.get("inspection_observation_id"));
                if (obs == null) {
                    return notFound();
                }
                copy(p, obs, "pway_note_value_id", "pway_note_value_name", "pway_remarks");
                obs.put("pway_staff", p.get("pway_insp_user_id"));
                store(obs, "pway", p);
                boolean returned = "Return".equalsIgnoreCase(p.get("Status"));
                obs.put("inspection_observation_status", returned ? "Return" : "Completed");
                Map<String, String> note = byId(notes, "inspection_notes_id", obs.get("inspection_notes_id"));
                sign(note, "pway", p.get("pway_insp_user_id"));
                if (returned) {
                    note.put("inspection_notes_status", "Return");
                }
                return ok(list(pick(obs, "inspection_observation_id", "inspection_observation_status")));
            }
            case "InspectionOfPoint/addInspectionOfPointCompleteNew": {
                Map<String, String> note = byId(notes, "inspection_notes_id", p.get("inspection_notes_id"));
                if (note == null) {
                    return notFound();
                }
                note.put("inspection_notes_status", "Completed");
                sign(note, "pway", p.get("created_id"));
                for (Map<String, String> obs : where(observations, "inspection_notes_id", note.get("inspection_notes_id"))) {
                    if (!blank(obs.get("snt_remarks")) || !blank(obs.get("pway_remarks"))) {
                        obs.put("pending", "yes");
                    }
                }
                return ok(list(pick(note, "inspection_notes_id", "inspection_notes_status")));
            }
            case "PendingNotes/loadPendingNotes": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> point : where(points, "station_id", p.get("station_id"))) {
                    Map<String, String> note = byId(notes, "point_id", point.get("point_id"));
                    if (first(observations, r -> r.get("inspection_notes_id").equals(note.get("inspection_notes_id"))
                            && r.containsKey("pending") && !"Completed".equals(r.get("attend_status"))) == null) {
                        continue;
                    }
                    Map<String, Object> row = pick(note, "inspection_notes_id");
                    row.put("point_no", point.get("point_no"));
                    row.put("snt_date_of_inspection", note.get("snt_date"));
                    row.put("pway_date_of_inspection", note.get("pway_date"));
                    row.put("snt_staff_code", byId(staff, "staff_id", note.get("snt_staff")).get("staff_code"));
                    row.put("pway_staff_code", byId(staff, "staff_id", note.get("pway_staff")).get("staff_code"));
                    rows.add(row);
                }
                return ok(rows);
            }
            case "PendingNotes/loadCompletedPendingNotes": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> obs : where(observations, "inspection_notes_id", p.get("inspection_notes_id"))) {
                    if (obs.containsKey("pending")) {
                        Map<String, Object> row = pick(obs, "inspection_observation_id", "snt_remarks", "pway_remarks", "attended_by", "attend_status");
                        row.put("note_item_name", byId(items, "note_item_id", obs.get("note_item_id")).get("note_item_name"));
                        rows.add(row);
                    }
                }
                return ok(rows);
            }
            case "PendingNotes/updatePendingNotes":
            case "PendingNotes/completePendingNotes": {
                Map<String, String> obs = byId(observations, "inspection_observation_id", p.get("inspection_observation_id"));
                Map<String, String> user = byId(staff, "staff_id", p.get("updated_id"));
                if (obs == null || !obs.containsKey("pending") || user == null) {
                    return notFound();
                }
                if (endpoint.endsWith("updatePendingNotes")) {
                    obs.put("attend_status", "Yes".equals(p.get("stock_holder_status")) ? "attended_by_snt" : "attended_by_pway");
                    obs.put("attended_by", user.get("staff_code"));
                } else {
                    obs.put("attend_status", "Completed");
                }
                return ok(list(pick(obs, "inspection_observation_id", "attend_status")));
            }
            default:
                return new Object[]{"400", "Unknown path " + endpoint, new ArrayList<>()};
        }
    }

    private Object[] locate(Map<String, String> place, String lat, String lng, Map<String, String> p) {
        if (place == null) {
            return notFound();
        }
        place.put("lat", lat);
        place.put("long", lng);
        place.put("updated_id", p.get("updated_id"));
        return ok(list(pick(place, "lat", "long")));
    }

    /** Records who of one side ("snt" or "pway") last worked on the note, and on which day. */
    private static void sign(Map<String, String> note, String side, String staffId) {
        note.put(side + "_staff", staffId);
        note.put(side + "_date", LocalDate.now().toString());
    }

    private static String lock(Map<String, String> place) {
        return place.containsKey("lat") ? "locked" : "unlocked";
    }

    private static String colour(Map<String, String> note, boolean pway) {
        String status = note.get("inspection_notes_status");
        if (status.equals("Completed")) {
            return pway ? "DarkGreen" : "Green";
        }
        if (status.equals("Forwarded") || status.equals("Re-Forwarded")) {
            return pway ? "Green" : "Pink";
        }
        LocalDate due = LocalDate.parse(note.get("due_date"));
        if (due.isBefore(LocalDate.now())) {
            return "Red";
        }
        return due.isBefore(LocalDate.now().plusDays(30)) ? "Orange" : "Yellow";
    }

    /** Keeps a posted picture under a name of its own; an empty one keeps the earlier picture. */
    private void store(Map<String, String> obs, String side, Map<String, String> p) {
        String base64 = p.get("base64textString");
        if (!blank(base64)) {
            String name = obs.get("inspection_observation_id") + "_" + side + "." + (blank(p.get("fileextension")) ? "jpg" : p.get("fileextension"));
            images.put(name, Base64.getMimeDecoder().decode(base64));
            obs.put(side + "_image", name);
            obs.put(side + "_file_name", p.get("fileName"));
        }
    }

    private static String imageUrl(String host, Map<String, String> obs, String side) {
        return obs == null || !obs.containsKey(side + "_image") ? null : host + "/images/" + obs.get(side + "_image");
    }

    private Map<String, String> observation(String noteId, String itemId) {
        return first(observations, r -> r.get("inspection_notes_id").equals(noteId) && r.get("note_item_id").equals(itemId));
    }

    // ---- small helpers ---------------------------------------------------------------------

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> first(List<Map<String, String>> table, Predicate<Map<String, String>> test) {
        for (Map<String, String> r : table) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> byId(List<Map<String, String>> table, String key, String id) {
        return id == null ? null : first(table, r -> id.equals(r.get(key)));
    }

    private static List<Map<String, String>> where(List<Map<String, String>> table, String key, String id) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : table) {
            if (r.get(key) != null && r.get(key).equals(id)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The named keys of a record; a missing record or key gives JSON null. */
    private static Map<String, Object> pick(Map<String, String> record, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, record == null ? null : record.get(key));
        }
        return row;
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String... keys) {
        for (String key : keys) {
            to.put(key, from.get(key));
        }
    }

    private static List<Object> list(Object row) {
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    /** JSON text in plain ASCII: every other character is escaped. */
    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            out.append(']');
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20 || c > 0x7e) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
        return out.toString();
    }
}
