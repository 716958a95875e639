// Stand-in ERP server: the dynamic forms' calls. A chart's form definition (getapphtmljs), a record's values,
// the buttons a form offers for a record in its state, and saving a form's values (SaveData), all from the
// dyn_* tables of data/dynform.sql; the issue form's saves also go to the issues of data/dashboard.sql.
// The field scripts' calls: a field of a matching record (fetchFormField), a field's own SQL (its sql_value in
// the form's definition) run with the form's values (evaluatesql, and a combo's choices: retrieveDComboList),
// and another record holding the same values (checkrepeats). A record's attached files (uploaded, listed with
// its buttons) and a form's records for a vlist.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DynformApi {

    static void register(ErpServer server) {
        server.route("getFunction.do?actn=getapphtmljs", r -> form(server, r));
        server.route("SaveFormField.do?actn=fetchRecord", r -> record(server, r));
        server.route("getFunction.do?actn=getdynamicbuttons", r -> buttons(server, r));
        server.route("filesaveupload.do?actn=upload", r -> upload(server, r));
        server.route("getFunction.do?actn=getvlist", r -> vlist(server, r));
        server.route("SaveFormField.do?actn=SaveData", r -> save(server, r));
        server.route("SaveFormField.do?actn=fetchFormField", r -> fetchFormField(server, r));
        server.route("getFunction.do?actn=evaluatesql", r -> evaluateSql(server, r));
        server.route("SaveFormField.do?actn=retrieveDComboList", r -> comboList(server, r));
        server.route("getFunction.do?actn=checkrepeats", r -> {
            JsonObject answer = new JsonObject();
            JsonArray repeat = records(server, r.param("formid"), r.param("fieldids"), r.param("fieldvalues"), r.param("recordid"));
            if (!repeat.isEmpty()) {
                answer.add("recordid", repeat.get(0).getAsJsonObject().get("id"));
                answer.addProperty("message", "Already entered in record " + answer.get("recordid").getAsString() + ", which is opened");
            }
            return ErpServer.Reply.json(answer);
        });
    }

    /** The buttons of the record's state; "View files" carries the record's files (filedata: their list as JSON text). */
    private static ErpServer.Reply buttons(ErpServer server, ErpServer.Request r) throws SQLException {
        JsonArray buttons = server.query("SELECT b.title AS \"value\", b.onclick AS \"onclick\" FROM dyn_buttons b "
                + "WHERE CAST(b.form_id AS VARCHAR) = :formid AND b.state_id = COALESCE((SELECT s.state_id FROM dyn_records s "
                + "WHERE s.form_id = b.form_id AND CAST(s.record_id AS VARCHAR) = :recordid), 0) ORDER BY b.seq", r.params);
        for (JsonElement button : buttons)
            if (button.getAsJsonObject().get("value").getAsString().equalsIgnoreCase("View files"))
                button.getAsJsonObject().addProperty("filedata", server.query("SELECT '<a href=\"' || path || '\">' || file_name || '</a>' "
                        + "AS \"filenamelink\", REGEXP_SUBSTR(file_name, '[^.]*$') AS \"filetype\", '' AS \"removeonclick\", "
                        + "file_name AS \"filename\", movement AS \"movement\", FORMATDATETIME(uploaded_on, 'dd/MM/yyyy HH:mm') AS \"uploadtime\", "
                        + "uploaded_by AS \"username\" FROM dyn_files WHERE CAST(form_id AS VARCHAR) = :formid "
                        + "AND CAST(record_id AS VARCHAR) = :recordid ORDER BY uploaded_on", r.params).toString());
        return ErpServer.Reply.json(buttons);
    }

    /**
     * A file attached to a dynamic form's record (reportid), kept as facility management keeps its photos (a
     * multipart upload of another form is one of those) and listed for the record with its movement and uploader.
     */
    private static ErpServer.Reply upload(ErpServer server, ErpServer.Request r) throws SQLException {
        ErpServer.Reply stored = FacilityApi.upload(server, r);
        if (stored.status != 200 || server.query("SELECT form_id FROM dyn_forms WHERE CAST(form_id AS VARCHAR) = :formid", r.params).isEmpty())
            return stored;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("name=\"theFile\"; filename=\"([^\"]+)\"").matcher(body);
        Matcher movement = Pattern.compile("name=\"movement\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        name.find();
        Map<String, String> v = new HashMap<>(r.params);
        v.put("name", name.group(1));
        v.put("path", "uploads" + r.param("cloudcode") + "/Folder" + r.param("formid") + "/" + r.param("reportid") + "_" + name.group(1));
        v.put("movement", movement.find() ? movement.group(1) : "");
        v.put("user", r.user);
        server.update("INSERT INTO dyn_files (form_id, record_id, file_name, path, movement, uploaded_by, uploaded_on) "
                + "SELECT :formid, :reportid, :name, :path, :movement, name, CURRENT_TIMESTAMP FROM users WHERE mobile = :user", v);
        return stored;
    }

    /** A form's records for a vlist, oldest first: each one's number and its values by the form's field names. */
    private static ErpServer.Reply vlist(ErpServer server, ErpServer.Request r) throws SQLException {
        JsonArray records = new JsonArray(), forms = server.query("SELECT definition AS \"d\" FROM dyn_forms WHERE CAST(form_id AS VARCHAR) = :formid", r.params);
        if (forms.isEmpty()) return ErpServer.Reply.json(records);
        Map<String, JsonObject> byId = new java.util.LinkedHashMap<>();
        for (JsonElement record : server.query("SELECT CAST(record_id AS VARCHAR) AS \"id\" FROM dyn_records WHERE CAST(form_id AS VARCHAR) = :formid "
                + "ORDER BY record_id", r.params)) {
            JsonObject row = new JsonObject();
            row.add("No", record.getAsJsonObject().get("id"));
            byId.put(record.getAsJsonObject().get("id").getAsString(), row);
        }
        JsonArray values = server.query("SELECT CAST(record_id AS VARCHAR) AS \"id\", field_id AS \"field\", field_value AS \"value\" "
                + "FROM dyn_values WHERE CAST(form_id AS VARCHAR) = :formid", r.params);
        for (JsonElement field : JsonParser.parseString(forms.get(0).getAsJsonObject().get("d").getAsString()).getAsJsonObject().getAsJsonArray("fields")) {
            if (!field.getAsJsonObject().has("showfieldname")) continue;
            for (Map.Entry<String, JsonObject> record : byId.entrySet()) {
                String value = "";
                for (JsonElement v : values)
                    if (v.getAsJsonObject().get("id").getAsString().equals(record.getKey())
                            && v.getAsJsonObject().get("field").getAsString().equals(field.getAsJsonObject().get("id").getAsString()))
                        value = v.getAsJsonObject().get("value").getAsString();
                record.getValue().addProperty(field.getAsJsonObject().get("showfieldname").getAsString(), value);
            }
        }
        byId.values().forEach(records::add);
        return ErpServer.Reply.json(records);
    }

    /** The records of a form, newest first, but one (except), whose fields (ids a/b/) hold the values (x@@y@@). */
    private static JsonArray records(ErpServer server, String formId, String fields, String values, String except) throws SQLException {
        Map<String, String> p = new HashMap<>(Map.of("formid", formId, "except", except));
        StringBuilder sql = new StringBuilder("SELECT CAST(r.record_id AS VARCHAR) AS \"id\" FROM dyn_records r "
                + "WHERE CAST(r.form_id AS VARCHAR) = :formid AND CAST(r.record_id AS VARCHAR) <> :except");
        String[] ids = fields.split("/"), vals = values.split("@@", -1);
        for (int i = 0; i < ids.length; i++) {
            sql.append(" AND EXISTS (SELECT 1 FROM dyn_values m WHERE m.form_id = r.form_id AND m.record_id = r.record_id "
                    + "AND m.field_id = :f").append(i).append(" AND m.field_value = :v").append(i).append(")");
            p.put("f" + i, "field" + ids[i]);
            p.put("v" + i, i < vals.length ? vals[i] : "");
        }
        return server.query(sql + " ORDER BY r.record_id DESC", p);
    }

    /** Field fieldid of the newest record of form fetchformid whose fields matchingField hold matchingFieldValues. */
    private static ErpServer.Reply fetchFormField(ErpServer server, ErpServer.Request r) throws Exception {
        JsonObject answer = new JsonObject();
        for (JsonElement record : records(server, r.param("fetchformid"), r.param("matchingField"), r.param("matchingFieldValues"), "")) {
            var value = server.query("SELECT field_value AS \"v\" FROM dyn_values WHERE CAST(form_id AS VARCHAR) = :form "
                    + "AND CAST(record_id AS VARCHAR) = :record AND field_id = :field", Map.of("form", r.param("fetchformid"),
                    "record", record.getAsJsonObject().get("id").getAsString(), "field", "field" + r.param("fieldid")));
            if (!value.isEmpty()) {
                answer.add("field" + r.param("fieldid"), value.get(0).getAsJsonObject().get("v"));
                break;
            }
        }
        return ErpServer.Reply.json(answer);
    }

    /** A field's definition, from whichever form holds it (field ids are the server's own, one per form). */
    private static JsonObject field(ErpServer server, String id) throws SQLException {
        for (JsonElement form : server.query("SELECT definition AS \"d\" FROM dyn_forms", Map.of()))
            for (JsonElement field : JsonParser.parseString(form.getAsJsonObject().get("d").getAsString()).getAsJsonObject().getAsJsonArray("fields"))
                if (id.equals(field.getAsJsonObject().get("id").getAsString())) return field.getAsJsonObject();
        return null;
    }

    /**
     * The rows of the SQL (sql_value) of each field of jidlist (fid@@a/b;...), its ":fielda" and ":fieldb" bound to
     * the values of jcodelist (x@j@y@j@ per field, each ending @jj@), by field id.
     */
    private static Map<String, JsonArray> fieldSql(ErpServer server, ErpServer.Request r) throws SQLException {
        Map<String, JsonArray> rows = new java.util.LinkedHashMap<>();
        String[] entries = r.param("jidlist").split(";"), values = r.param("jcodelist").split("@jj@", -1);
        for (int e = 0; e < entries.length; e++) {
            String[] entry = entries[e].split("@@");
            JsonObject field = field(server, "field" + entry[0]);
            if (entry.length < 2 || field == null || !field.has("sql_value")) continue;
            String[] names = entry[1].split("/"), vals = (e < values.length ? values[e] : "").split("@j@", -1);
            Map<String, String> p = new HashMap<>();
            for (int i = 0; i < names.length; i++) p.put("field" + names[i], i < vals.length ? vals[i] : "");
            rows.put(entry[0], server.query(field.get("sql_value").getAsString(), p));
        }
        return rows;
    }

    /**
     * evaluatesql: each field takes its SQL's first value (with the row's extension); no row leaves it as it is. A
     * dlist takes the rows, their columns in its columns' order (filldlistvalues: values field<column>_<row>).
     */
    private static ErpServer.Reply evaluateSql(ErpServer server, ErpServer.Request r) throws Exception {
        JsonObject answer = new JsonObject();
        JsonArray dlists = new JsonArray();
        for (Map.Entry<String, JsonArray> field : fieldSql(server, r).entrySet()) {
            JsonArray rows = field.getValue(), columns = field(server, "field" + field.getKey()).getAsJsonArray("dlistfields");
            if (rows.isEmpty()) continue;
            if (columns == null) {
                answer.add("field" + field.getKey() + r.param("extension"), rows.get(0).getAsJsonObject().entrySet().iterator().next().getValue());
                continue;
            }
            JsonObject dlist = new JsonObject(), cells = new JsonObject();
            for (int i = 0; i < rows.size(); i++) {
                int c = 0;
                for (Map.Entry<String, JsonElement> cell : rows.get(i).getAsJsonObject().entrySet())
                    cells.add(columns.get(c++).getAsJsonObject().get("id").getAsString() + "_" + (i + 1), cell.getValue());
            }
            dlist.addProperty("id", field.getKey());
            dlist.addProperty("rows", String.valueOf(rows.size()));
            dlist.add("values", cells);
            dlists.add(dlist);
        }
        if (!dlists.isEmpty()) answer.add("filldlistvalues", dlists);
        return ErpServer.Reply.json(answer);
    }

    /** retrieveDComboList: a combo's choices, its SQL's rows as {id: first column, value: second}. */
    private static ErpServer.Reply comboList(ErpServer server, ErpServer.Request r) throws Exception {
        JsonArray choices = new JsonArray();
        for (JsonArray rows : fieldSql(server, r).values())
            for (JsonElement row : rows) {
                var columns = new java.util.ArrayList<>(row.getAsJsonObject().entrySet());
                JsonObject choice = new JsonObject();
                choice.add("id", columns.get(0).getValue());
                choice.add("value", columns.get(columns.size() - 1).getValue());
                choices.add(choice);
            }
        return ErpServer.Reply.json(choices);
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

    /**
     * SaveData: the JSON body's field values for form id; idselected "0" makes a new record (in statefield's
     * state, else the form's first), another an edit of that record, moved to statefield's state if one is given.
     */
    private static ErpServer.Reply save(ErpServer server, ErpServer.Request r) throws Exception {
        JsonObject body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> v = new HashMap<>();
        v.put("formid", r.param("id"));
        v.put("recordid", body.has("idselected") ? body.get("idselected").getAsString() : "0");
        v.put("state", body.has("statefield") ? body.get("statefield").getAsString() : "");
        // SaveData is one call for every form: one that is no dynamic form is facility management's entry form.
        if (server.query("SELECT form_id FROM dyn_forms WHERE CAST(form_id AS VARCHAR) = :formid", v).isEmpty())
            return FacilityApi.saveEntry(server, r);
        String where = "WHERE CAST(form_id AS VARCHAR) = :formid AND CAST(record_id AS VARCHAR) = :recordid";
        if (v.get("recordid").equals("0") || v.get("recordid").isEmpty()) {
            v.put("recordid", server.query("SELECT CAST(COALESCE(MAX(record_id), 0) + 1 AS VARCHAR) AS \"id\" FROM dyn_records "
                    + "WHERE CAST(form_id AS VARCHAR) = :formid", v).get(0).getAsJsonObject().get("id").getAsString());
            server.update("INSERT INTO dyn_records (form_id, record_id, state_id) SELECT form_id, :recordid, COALESCE(NULLIF(:state, ''), "
                    + "(SELECT CAST(MIN(state_id) AS VARCHAR) FROM dyn_states s WHERE s.form_id = f.form_id), '0') "
                    + "FROM dyn_forms f WHERE CAST(form_id AS VARCHAR) = :formid", v);
        } else if (server.update("UPDATE dyn_records SET state_id = COALESCE(NULLIF(:state, ''), CAST(state_id AS VARCHAR)) " + where, v) == 0)
            return ErpServer.Reply.error(404, "No record " + v.get("recordid"));
        // A save carries each dlist's rows whole (noofrows<id>): the rows it no longer holds go.
        if (body.keySet().stream().anyMatch(k -> k.startsWith("noofrows")))
            server.update("DELETE FROM dyn_values " + where + " AND REGEXP_LIKE(field_id, '^field\\d+_\\d+$')", v);
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getKey().matches("field\\d+(_\\d+)?")) {
                v.put("field", e.getKey());
                v.put("value", e.getValue().getAsString());
                server.update("MERGE INTO dyn_values (form_id, record_id, field_id, field_value) KEY (form_id, record_id, field_id) "
                        + "VALUES (:formid, :recordid, :field, :value)", v);
            }
        // The issue form's records are the issues of data/dashboard.sql (its chart's): the record's issue, project,
        // date and state go back to them.
        String value = "LEFT JOIN dyn_values %1$s ON %1$s.form_id = r.form_id AND %1$s.record_id = r.record_id AND %1$s.field_id = '%2$s' ";
        server.update("MERGE INTO issues (record_id, form_id, project_name, description, status, logged_on) KEY (record_id) "
                + "SELECT r.record_id, c.chart_id, COALESCE(p.field_value, ''), COALESCE(d.field_value, ''), s.name, "
                + "COALESCE(CAST(LEFT(NULLIF(l.field_value, ''), 10) AS DATE), CURRENT_DATE) FROM dyn_records r "
                + "JOIN dyn_states s ON s.form_id = r.form_id AND s.state_id = r.state_id "
                + "JOIN dyn_charts c ON c.form_id = r.form_id AND c.chart_id IN (SELECT form_id FROM issues) "
                + String.format(value, "p", "field57540") + String.format(value, "d", "field57541") + String.format(value, "l", "field57546")
                + "WHERE CAST(r.form_id AS VARCHAR) = :formid AND CAST(r.record_id AS VARCHAR) = :recordid", v);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("recordid", v.get("recordid"));
        String state = server.query("SELECT COALESCE(s.name, '') AS \"name\" FROM dyn_records r LEFT JOIN dyn_states s "
                + "ON s.form_id = r.form_id AND s.state_id = r.state_id WHERE CAST(r.form_id AS VARCHAR) = :formid "
                + "AND CAST(r.record_id AS VARCHAR) = :recordid", v).get(0).getAsJsonObject().get("name").getAsString();
        answer.addProperty("message", state.isEmpty() ? "Saved" : "Saved: " + state);
        return ErpServer.Reply.json(answer);
    }
}
