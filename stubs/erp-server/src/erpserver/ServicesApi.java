// Stand-in ERP server: facility booking (pages/facilitybooking.jsp) for the service calendar and its slot screen:
// projects, their services, a service's hours and bookings, and booking slots of a date.
package erpserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ServicesApi {

    private ServicesApi() {
    }

    static void register(ErpServer server) {
        String page = "pages/facilitybooking.jsp?action=";
        server.route(page + "getprojectname", r -> ErpServer.Reply.json(server.query(
                "SELECT name AS \"label\", code AS \"value\" FROM booking_projects ORDER BY name", r.params)));
        server.route(page + "getservicenameapi", r -> ErpServer.Reply.json(server.query(
                "SELECT s.name AS \"label\", s.code AS \"value\" FROM booking_services s JOIN booking_projects p ON p.code = s.project "
                        + "WHERE p.name = :projectname ORDER BY s.name", r.params)));
        server.route(page + "getminmaxapi", r -> ErpServer.Reply.json(server.query(
                "SELECT s.min_hrs AS \"min_hrs\", s.max_hrs AS \"max_hrs\" FROM booking_services s JOIN booking_projects p ON p.code = s.project "
                        + "WHERE p.name = :projectname AND s.name = :servicename", r.params)));
        server.route(page + "getservicedateapi", r -> ErpServer.Reply.json(server.query(
                "SELECT FORMATDATETIME(b.start_date, 'yyyy-MM-dd HH:mm') AS \"start_date\", FORMATDATETIME(b.end_date, 'yyyy-MM-dd HH:mm') AS \"end_date\" "
                        + "FROM service_bookings b JOIN booking_services s ON s.code = b.service WHERE s.name = :servicename ORDER BY b.start_date", r.params)));
        server.route(page + "bookslotapi", r -> book(server, r));
    }

    /** slots: "HH:mm - HH:mm" of the date, comma-separated; each is stored as a booking of the service. */
    private static ErpServer.Reply book(ErpServer server, ErpServer.Request r) throws Exception {
        int booked = 0;
        for (String slot : r.param("slots").split(",")) {
            String[] times = slot.split(" - ");
            if (times.length != 2) return ErpServer.Reply.error(400, "Invalid slot " + slot);
            Map<String, String> v = new HashMap<>(r.params);
            v.put("start", r.param("date") + " " + times[0].trim());
            v.put("end", r.param("date") + " " + times[1].trim());
            v.put("user", r.user);
            booked += server.update("INSERT INTO service_bookings (service, start_date, end_date, booked_by) "
                    + "SELECT s.code, CAST(:start AS TIMESTAMP), CAST(:end AS TIMESTAMP), :user FROM booking_services s "
                    + "JOIN booking_projects p ON p.code = s.project WHERE p.name = :projectname AND s.name = :servicename", v);
        }
        if (booked == 0) return ErpServer.Reply.error(404, "Unknown service");
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("booked", booked);
        return ErpServer.Reply.json(o);
    }
}
