// Stand-in ERP server: the dynamic forms' calls. A chart's form definition (getapphtmljs), a record's values,
// the buttons a form offers for a record in its state, and saving a form's values (SaveData), all from the
// dyn_* tables of data/dynform.sql.
package erpserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class DynformApi {

    static void register(ErpServer server) {
        server.route("getFunction.do?actn=getapphtmljs", r -> form(server, r));
        server.route("SaveFormField.do?actn=fetchRecord", r -> record(server, r));
    }

    /** {"charttitle": ..., "json": the form's definition} for chartid. */
    private static ErpServer.Reply form(ErpServer server, ErpServer.Request r) throws Exception {
        var rows = server.query("SELECT c.charttitle AS \"charttitle\", f.definition AS \"definition\" FROM dyn_charts c "
                + "JOIN dyn_forms f ON f.form_id = c.form_id WHERE CAST(c.chart_id AS VARCHAR) = :chartid", r.params);
        if (rows.isEmpty()) return ErpServer.Reply.error(404, "No form for chart " + r.param("chartid"));
        JsonObject row = rows.get(0).getAsJsonObject(), answer = new JsonObject();
        answer.add("charttitle", row.get("charttitle"));
        answer.add("json", JsonParser.parseString(row.get("definition").getAsString()));
        return ErpServer.Reply.json(answer);
    }

    /** The values of record recordid of form formid, by field id. */
    private static ErpServer.Reply record(ErpServer server, ErpServer.Request r) throws Exception {
        Map<String, String> key = Map.of("formid", r.param("formid"), "recordid", r.param("recordid"));
        var rows = server.query("SELECT v.field_id AS \"id\", v.field_value AS \"value\" FROM dyn_records r LEFT JOIN dyn_values v "
                + "ON v.form_id = r.form_id AND v.record_id = r.record_id "
                + "WHERE CAST(r.form_id AS VARCHAR) = :formid AND CAST(r.record_id AS VARCHAR) = :recordid", key);
        if (rows.isEmpty()) return ErpServer.Reply.error(404, "No record " + r.param("recordid"));
        JsonObject answer = new JsonObject();
        rows.forEach(row -> answer.add(row.getAsJsonObject().get("id").getAsString(), row.getAsJsonObject().get("value")));
        return ErpServer.Reply.json(answer);
    }
}
