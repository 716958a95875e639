// Stand-in ERP server: facility management's calls. A task entry saved (form 3998), a stage's values and
// photo names saved (form 3999), a photo uploaded, and the uploaded photos served back as files.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import erpserver.ErpServer.Reply;
import erpserver.ErpServer.Request;

class FacilityApi {

    /** Each stage's yes field: a status submitted at that stage moves the entry to the next state (3880 → 3883). */
    private static final Map<Integer, String> STAGE_STATUS = Map.of(3880, "65642", 3881, "65647", 3882, "65654");

    static void register(ErpServer server) {
        server.route("SaveFormField.do?actn=SaveData", r -> saveEntry(server, r));
        server.route("SaveFormField.do?actn=SaveDynamicStatePending", r -> saveStage(server, r));
        server.route("filesaveupload.do?actn=upload", r -> upload(server, r));
        server.files("uploads", r -> file(server, r));
    }

    private static Reply success() {
        return Reply.json(Map.of("status", "success"));
    }

    /** Form 3998 as a JSON body: header fields fieldN, the task row's fieldN_1, a checked status "on". */
    static Reply saveEntry(ErpServer server, Request r) throws SQLException {
        JsonObject form = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> v = new HashMap<>();
        for (String key : form.keySet()) v.put(key.replaceAll("_1$", ""), form.get(key).getAsString());
        for (String status : List.of("field65642", "field65643", "field65644"))
            v.put(status, String.valueOf("on".equals(v.get(status))));
        server.update("INSERT INTO fm_entries (state, field65634, field65635, field65636, field65640, field65641, field65659, "
                + "field65708, field65709, field65642, field65643, field65644, field65651, field65646, field65652, field65653, field65658) "
                + "VALUES (:statefield, :field65634, :field65635, :field65636, :field65640, :field65641, :field65659, :field65708, "
                + ":field65709, :field65642, :field65643, :field65644, :field65651, :field65646, :field65652, :field65653, :field65658)", v);
        return success();
    }

    /** Form 3999: the fields editids=a/b/ of entry selectedids take the values jvals=x@j@y@j@. */
    private static Reply saveStage(ErpServer server, Request r) throws SQLException {
        String bid = r.param("selectedids");
        List<String> ids = List.of(r.param("editids").split("/"));
        String[] values = r.param("jvals").split("@j@", -1);
        for (int i = 0; i < ids.size(); i++) {
            if (!ids.get(i).matches("\\d+")) return Reply.error(400, "Unknown field " + ids.get(i));
            server.update("UPDATE fm_entries SET field" + ids.get(i) + " = :value WHERE bid = :bid", Map.of("value", values[i], "bid", bid));
        }
        JsonArray rows = server.query("SELECT state AS \"state\" FROM fm_entries WHERE bid = :bid", Map.of("bid", bid));
        if (!rows.isEmpty() && ids.contains(STAGE_STATUS.get(rows.get(0).getAsJsonObject().get("state").getAsInt())))
            server.update("UPDATE fm_entries SET state = state + 1 WHERE bid = :bid", Map.of("bid", bid));
        return success();
    }

    /** A multipart upload's theFile, kept as uploads<cloudcode>/Folder<formid>/<reportid>_<file name>. */
    static Reply upload(ErpServer server, Request r) throws SQLException {
        String boundary = "--" + r.contentType.replaceAll(".*boundary=", "");
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("name=\"theFile\"; filename=\"([^\"]+)\"").matcher(part);
            if (!m.find()) continue;
            byte[] content = part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            server.update("MERGE INTO fm_files (path, content) KEY (path) VALUES (:path, :content)", Map.of(
                    "path", "uploads" + r.param("cloudcode") + "/Folder" + r.param("formid") + "/" + r.param("reportid") + "_" + m.group(1),
                    "content", Base64.getEncoder().encodeToString(content)));
            return success();
        }
        return Reply.error(400, "No file");
    }

    private static Reply file(ErpServer server, Request r) throws SQLException {
        JsonArray rows = server.query("SELECT content AS \"content\" FROM fm_files WHERE path = :path", Map.of("path", r.path));
        if (rows.isEmpty()) return Reply.error(404, "Not found");
        byte[] content = Base64.getDecoder().decode(rows.get(0).getAsJsonObject().get("content").getAsString());
        return new Reply(200, URLConnection.guessContentTypeFromName(r.path), content);
    }
}
