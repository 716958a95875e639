/*
 * Builds server request URLs for dependent form fields, toggles field visibility and reformats
 * numeric field values, all against a main list of Field objects and an additional list of
 * name/value settings such as "mandatory", "idselected", "checkhideshowids" and "dlistspanids".
 * Callers set both lists, and optionally a dlist position, before calling any method, because
 * every method reads them through get(). load and evaluatesql first call replacesqllistappNew to
 * turn a jcodelist into @j@/@jj@-delimited encoded values, then add session values from
 * SharedPrefManager to a retrieveDComboList or evaluatesql URL. fn builds a fetchFormField URL in
 * a similar way. The visibility methods switch field types between "hidden" and getFieldType(),
 * and formatDouble rewrites one field's value in place.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;
import android.util.Log;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.EncodeURIEngine;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.EvaluteEngine;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.JavaScriptException;

/**
 * Holds no state other than the two weakly referenced lists and the dlist index, so one instance
 * can serve several calls as long as the same lists stay reachable.
 */
public class FunctionHelper {


    private Context context;
    /**
     * Weakly held, so the caller must keep its own strong reference to the list; once the list is
     * collected, get() returns null and every loop over it fails.
     */
    private WeakReference<List<Field>> fieldsList;
    /**
     * Name/value settings looked up by lower-cased name; weakly held for the same reason as
     * fieldsList.
     */
    private WeakReference<List<Field>> additionalFieldDataList;
    /**
     * Index into fieldsList of the field whose dlist array onLoadChangeIds works on; -1 makes
     * onLoadChangeIds skip all of its work.
     */
    private int dlistArrayPosition = -1;
    private static final String DEBUG_TAG = "FunctionHelper";


    public FunctionHelper() {

    }

    /**
     * Appends a random query value and logs the result with the token value masked.
     */
    private static String retrieveDCombo(String fn, String formname, String retrieveresponse) {
        // Math.floor returns a double, so the appended text looks like "&random=537.0", with a
        // value from 0.0 to 1110.0.
        String fn1 = fn + "&random=" + Math.floor(Math.random() * 1111);
        if(Constant.LOG)
            Log.e("url",fn1.replaceAll("token=[^&]*", "token=***"));
        return fn1;
    }

    /**
     * Returns "" when "field"+calfid+type is missing or read-only. Otherwise it returns the bare
     * field id, or a retrieveDComboList URL when changed is true and jcodelist is non-empty.
     */
    public String load(int calfid,List<String>calfieldArray,Boolean changed,String type,String jcodelist, String jidlist,Boolean hideloading, boolean childlist) {

        // Finds the target field "field"+calfid+type, e.g. calfid 12 with type "_3" gives
        // "field12_3"; the first match decides readonly.
        Boolean found=false;
        Boolean readonly=false;
        for(int l=0;l<this.getFieldsList().get().size();l++){
            Field field = this.getFieldsList().get().get(l);
            if(field.getId().equals("field"+calfid+type)){
                readonly =  field.isReadOnly();
                found = true;
                break;
            }
        }
        if(!found || readonly){
            return "";
        }

        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance();

        String fn="field"+calfid+type;
        if(changed){
            if(!jcodelist.equals("")) {
                String query = "field"+calfid+type;
                // Here type acts as the id suffix (the query parameter), so the values are read
                // from fields named "field"+name+type.
                String rjcodelist = replacesqllistappNew(String.valueOf(calfid), "", type, jcodelist, true, childlist);
                rjcodelist = rjcodelist.replace(("/\"+/g"), ("%2B"));
                rjcodelist = rjcodelist.replace(("/\"&/g"), ("%26"));
                String ask = query.replace("/\"%/g", "");

                // falls back to the field id itself when no field matches
                String calval=ask;
                for(int l = 0; l< this.getFieldsList().get().size(); l++){
                    Field field = this.getFieldsList().get().get(l);
                    if(field.getId().equals(ask)){
                        calval = field.getValue();
                        break;
                    }
                }
                EncodeURIEngine encodeURIEngine = new EncodeURIEngine();
                // Only the trigger field's own value is sent as filtervalue; the other field
                // values travel inside rjcodelist.
                calval = encodeURIEngine.encodeURIComponent(calval);
                // Both branches send the same parameters. The hideloading branch puts cloudcode
                // and token first and appends the random value itself, while the other branch
                // leaves that to retrieveDCombo, which also logs the masked URL.
                if(hideloading) {
                    double random = Math.floor(Math.random() * 1111);
                        fn="";
                        fn = fn + sharedPrefManager.getClientServerUrl() +
                            "SaveFormField.do?actn=retrieveDComboList" +
                            "&cloudcode="+sharedPrefManager.getCloudCode()+"&token="+sharedPrefManager.getAuthToken()+
                            "&extension=" + type +
                            "&jcodelist=" + rjcodelist +
                            "&jidlist=" + jcodelist +
                            "&filtervalue=" + calval +
                            "&ask=COMMAND_NAME_1"+
                            "&random=" + random;
                }else{
                        fn="";
                        fn = fn + sharedPrefManager.getClientServerUrl() +
                                "SaveFormField.do?actn=retrieveDComboList"+
                                "&extension=" + type +
                                "&jcodelist=" + rjcodelist +
                                "&jidlist=" + jcodelist +
                                "&filtervalue=" + calval +
                                "&ask=COMMAND_NAME_1"+
                                "&cloudcode="+sharedPrefManager.getCloudCode()+"&token="+sharedPrefManager.getAuthToken();
                        fn = retrieveDCombo(fn, "reportForm1", query);
                }
            }
        }
        return fn;
    }

    /**
     * Returns an evaluatesql URL, or "" when the filter field is mandatory and jidlist is blank,
     * when jidlist contains "<" or ">", or when replacesqllistappNew yields "".
     */
    public String evaluatesql(String filterfield, String jcodelist, String query, String jidlist, boolean childlist) {

        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance();
        StringBuilder jidListFinal = new StringBuilder();
        List<String> jidsConditionPass = new ArrayList<>();
        String fn="";

        // Keeps only entries whose id part has no "_", each ending in ";". Example:
        // "5@@5/7;8_2@@8/9" keeps "5@@5/7;" and drops "8_2@@8/9".
        if(!jcodelist.equals("")){
            String[] jcodes = jcodelist.split(";");
            for(int i = 0; i<jcodes.length ; i++){
                String[] fidAndSql = jcodes[i].split("@@");
                if(!fidAndSql[0].contains("_")){
                    jidsConditionPass.add(jcodes[i]+";");
                }
            }
        }

        for(int i = 0; i<jidsConditionPass.size(); i++){
            jidListFinal.append(jidsConditionPass.get(i));
        }

        if(Constant.LOG) {
            Log.e("!165 jcodelist =", jcodelist);
            Log.e("#166new jidlist = ", jidListFinal.toString());
        }

        // The mandatory setting is a "/"-separated list: filterfield "7" counts as mandatory for
        // "7/…", "…/7/…" or "…_7/…". Only the first "mandatory" entry is checked, because the loop
        // breaks after it whether or not it matched.
        if(jidlist.trim().equals("")){
            for(int l=0;l<this.getAdditionalFieldDataList().get().size();l++) {
                String isMandatory = "";
                Field field = this.getAdditionalFieldDataList().get().get(l);
                if (field.getName().toLowerCase().equals("mandatory")) {
                    isMandatory = field.getValue();
                    Boolean inMandatory = false;
                    if (isMandatory.indexOf(filterfield + "/") == 0 || isMandatory.indexOf("/" + filterfield + "/") > -1 || isMandatory.indexOf("_" + filterfield + "/") > -1) {
                        inMandatory = true;
                    }
                    if (inMandatory) {
                        return "";
                    }
                    break;
                }
            }
        }

        // A "<" or ">" anywhere in jidlist skips the URL, so fn stays "" and is returned as is.
        if(jidlist.indexOf("<")<0 && jidlist.indexOf(">")<0){
            String rjcodelist = this.replacesqllistappNew(filterfield,jidlist,query,jcodelist,true,childlist);
            if(!rjcodelist.equals("")){
                // A raw "+" would be read as a space and a raw "&" would start a new parameter in
                // the query string, so both are escaped across the whole list, separators
                // included.
                rjcodelist = rjcodelist.replaceAll("\\+", "%2B").replaceAll("&", "%26");
                if(Constant.LOG){
                    Log.e("jcodelist after replace" , rjcodelist);
                }
                // Cast to int below, so this URL carries a whole number such as "&random=537",
                // unlike the double text used by load.
                double randomval = Math.floor(Math.random() * 1111);
                // The jidlist parameter is the filtered jidListFinal built above, not the jidlist
                // argument.
                fn = sharedPrefManager.getClientServerUrl() +
                        "getFunction.do?actn=evaluatesql"+
                        "&extension=" + query +
                        "&jcodelist=" + rjcodelist +
                        "&jidlist=" + jidListFinal +
                        "&ask=COMMAND_NAME_1"+
                        "&random=" + ((int) randomval)+
                        "&cloudcode="+sharedPrefManager.getCloudCode()+"&token="+sharedPrefManager.getAuthToken()+"&type=json";
            }
        }
        if(Constant.LOG) {
            Log.e("evaluatesqlURL", fn.replaceAll("token=[^&]*", "token=***"));
        }
        return fn;
    }

    public void onLoadChangeIdsInMainForm (String calfieldid) {
        // Only the reference is checked. The additional list must also be set, since its get()
        // result is passed straight on.
        if ((this.getFieldsList()) != null) {
            for (int l = 0; l < this.getFieldsList().get().size(); l++) {
                Field field = this.getFieldsList().get().get(l);

                // A field is shown again only when its states lack "c" and contain
                // "s"+calfieldid+"s", e.g. calfieldid 4 matches "s4s"; only fields now typed
                // "hidden" get their stored field type back.
                if (field.getStates().indexOf("c") == -1 && field.getStates().indexOf("s" + calfieldid + "s") > -1) {// show it again
                    if(field.getType().equals("hidden")){
                        field.setType(field.getFieldType());
                    }
                }

            }
            // With no "checkhideshowids" setting, "".split("/") gives one empty string, so
            // checkHideShow is still called once with "".
            String checkHideShowIDs="";
            for(int c=0;c< this.getAdditionalFieldDataList().get().size(); c++) {
                Field addfield = this.getAdditionalFieldDataList().get().get(c);
                if(addfield.getName().toLowerCase().equals("checkhideshowids")) {
                    checkHideShowIDs = addfield.getValue();
                    break;
                }
            }
            String[] hideShowIds = checkHideShowIDs.split("/");



            // The helper gets the current lists and dlist position, and then checkHideShow runs
            // once for each id, in the order they are listed.
            CheckHideShowHelper checkHideShowHelper = new CheckHideShowHelper();
            checkHideShowHelper.setFieldsList(this.getFieldsList().get());
            checkHideShowHelper.setAdditionalFieldDataList(this.getAdditionalFieldDataList().get());
            checkHideShowHelper.setDlistArrayPosition(this.getDlistArrayPosition());
            for(int a = 0; a < hideShowIds.length; a++){
                checkHideShowHelper.checkHideShow(hideShowIds[a]);
            }
        }
    }

    /**
     * For each "/"-separated parent id in the "dlistspanids" setting, reads that parent's
     * comma-separated stateids and fieldids from the dlist field at dlistArrayPosition, then hides
     * or restores the child rows named there. The two lists pair up by position.
     */
    public void onLoadChangeIds(String calfieldid) {

        if(Constant.LOG) {
            Log.e(DEBUG_TAG, "onLoadChangeIds called");
            Log.e(DEBUG_TAG, "statefield = " + calfieldid);
        }


        String[] fidsArray;
        String fids = "";
        for(int l=0;l<this.getAdditionalFieldDataList().get().size(); l++){
            Field field = this.getAdditionalFieldDataList().get().get(l);
            if(field.getName().toLowerCase().equals("dlistspanids")){
                fids = field.getValue();
                break;
            }
        }
        if(!fids.equals("")) {
            fidsArray = fids.split("/");
            for (int i = 0; i < fidsArray.length; i++) {
                String parentfid = fidsArray[i];
                List<DList> stateIdsList;
                int pos = this.getDlistArrayPosition();
                // Without a dlist position nothing changes, since the parent dlist fields are
                // reached only through fieldsList at that index.
                if (pos != -1) {
                    stateIdsList = new ArrayList<>();
                    String stateids="";
                    String fieldids ="";
                    Boolean stidb= false;
                    Boolean fidb= false;
                    List<Field> parentDlistsList = this.getFieldsList().get().get(this.getDlistArrayPosition()).getdListArray();

                    // The labelled break stops all scanning once both entries are found. If only
                    // one is found, scanning goes on, and stateIdsList ends up as the dList list
                    // of the last parent that matched.
                    parentLoop:
                    for (int j = 0; j < parentDlistsList.size(); j++) {
                        Field parentfield = parentDlistsList.get(j);
                        if (parentfield.getId().equals("field" + parentfid)) {
                            stateIdsList = parentfield.getdListsFields();
                            for (int k = 0; k < stateIdsList.size(); k++) {
                                DList stateid = stateIdsList.get(k);
                                if (stateid.getId().equals("stateids" + parentfid)) {
                                    stateids = stateid.getValue();
                                    stidb=true;
                                }
                                if (stateid.getId().equals("fieldids" + parentfid)) {
                                    fieldids = stateid.getValue();
                                    fidb=true;
                                }
                                if(stidb && fidb)
                                    break parentLoop;
                            }
                        }
                    }
                    String[] stateidsArray = stateids.split(",");
                    String[] fieldidsArray = fieldids.split(",");
                    if (!parentfid.equals("")) {

                        // Entry k of stateids is the state for child field fieldids[k]; only that
                        // child's first row, "field"+fid+"_0", is touched.
                        for (int k = 0; k < stateidsArray.length; k++) {
                            List<DList> mainDlistsList = stateIdsList;
                            for (int l = 0; l < mainDlistsList.size(); l++) {
                                DList field = mainDlistsList.get(l);
                                if (field.getId().equals("field" + fieldidsArray[k] + "_" + 0)) {
                                    String[] stateParts = null;
                                    String value = "";
                                    if (stateidsArray[k].indexOf("c") == 0) {
                                        stateParts = stateidsArray[k].split("-");
                                        value = stateParts[0].substring(1);
                                    }
                                    // Hides the child when its state is non-empty, doesn't start
                                    // with "c" and names neither calfieldid nor 0, e.g. calfieldid
                                    // 4 with state "s2s". Otherwise a hidden child is restored
                                    // only when its own getStates() contains "s4s".
                                    if(!(stateidsArray[k].indexOf("c") == 0) && !(stateidsArray[k].indexOf("s" + calfieldid + "s") > -1) && !(stateidsArray[k].indexOf("s" + 0 + "s") > -1) && !stateidsArray[k].equals("")) {
                                        field.setType("hidden");
                                    }else if(field.getStates().indexOf("s" + calfieldid + "s") > -1) {
                                        if(field.getType().equals("hidden")){
                                            field.setType(field.getFieldType());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public String replacesqllistappNew(String key, String value, String query, String jcodelist, boolean alertpresent, boolean childlist) {
        // Any exception, e.g. an entry without "@@" making index 1 below out of bounds, is caught.
        // "@jj@" is then appended to jcodelist, which by then holds the partial output.
        try {
            if(!jcodelist.equals("")){
                String[] jcodes = jcodelist.split(";");
                List<String> jidsConditionPass = new ArrayList<>();
                for(int i = 0; i<jcodes.length ; i++){
                    String[] fidAndSql = jcodes[i].split("@@");
                    if(!fidAndSql[0].contains("_")){
                        jidsConditionPass.add(jcodes[i]);
                    }
                }

                // jcodelist is reused from here on as the output accumulator.
                jcodelist = "";
                for(int i = 0; i<jidsConditionPass.size(); i++){

                    String eachField = jidsConditionPass.get(i);
                    String[] key_AND_SQLArray = eachField.split("@@");
                    String currentFID = key_AND_SQLArray[0];
                    String querySQL =  key_AND_SQLArray[1];

                    String[] fidsArray = querySQL.split("/");
                    String jvals = "";
                    for(int j = 0; j<fidsArray.length; j++){
                        String dname = fidsArray[j];

                        if (!dname.equals("ERROR")) {
                            int inifound = 0;
                            String mandatory="";
                            String selectedValue="";
                            Field additionalField;
                            // Reads the "mandatory" and "idselected" settings again for each name,
                            // and stops early once both are non-empty.
                            for(int l=0;l<this.getAdditionalFieldDataList().get().size(); l++){
                                additionalField = this.getAdditionalFieldDataList().get().get(l);
                                if(additionalField.getName().toLowerCase().equals("mandatory")){
                                    mandatory = additionalField.getValue();
                                }
                                if(additionalField.getName().toLowerCase().equals("idselected")){
                                    selectedValue = additionalField.getValue();
                                }
                                if(!mandatory.isEmpty() && !selectedValue.isEmpty()) {
                                    break;
                                }
                            }

                            // The name counts as mandatory when listed as "name/" at the start,
                            // "/name/", "_name/" or "_name"+query+"/".
                            if (mandatory.indexOf(dname + "/") == 0 || mandatory.contains("/" + dname + "/") || mandatory.contains("_" + dname + "/") || mandatory.contains("_" + dname + query + "/")) {

                                inifound = 1;
                            }

                            Field field = null;
                            int found = 0;
                            for (int m = 0; m < this.getFieldsList().get().size(); m++) {
                                field = this.getFieldsList().get().get(m);
                                if (("field" + dname + query).equals(field.getId())) {
                                    found = 1;
                                    break;
                                }
                            }

                            // Names not found as fields fall back: "id" takes the idselected
                            // setting and "did" takes "0".
                            if (found == 0) {
                                if (dname.trim().equalsIgnoreCase("id")) {
                                    field = new Field();
                                    field.setValue(selectedValue);
                                    found = 1;

                                } else if (dname.trim().equalsIgnoreCase("did")) {
                                    field = new Field();
                                    field.setValue("0");
                                    found = 1;
                                }
                            }

                            if (found != 0) {
                                // An empty mandatory value, other than the entry's own field,
                                // drops every value gathered for this entry, so the entry
                                // contributes only "@jj@".
                                if (inifound == 1 && field.getValue().trim().equals("") && !dname.equals(currentFID)) {
                                    // mandatory field without a value
                                    jvals = "";
                                    break;
                                } else {

                                    // With alertpresent false, the entry's own field leaves an
                                    // empty slot; both callers in this class pass true, so it is
                                    // then encoded like the others.
                                    if (dname.equals(currentFID) && !alertpresent) {
                                        jvals += "@j@";

                                        if(Constant.LOG){
                                            Log.e("jvals","331");
                                            Log.e("----",jvals);
                                        }
                                    } else {

                                        String new_value = field.getValue();
                                        if(field.getDataType().toLowerCase().matches("checkbox|boolean")){

                                        }
                                        new_value = field.getValue();
                                        // A multi-select value ending in a comma gets a trailing
                                        // space, e.g. "a,b," becomes "a,b, ".
                                        if(field.getDataType().toLowerCase().matches("mdcombo") && new_value.endsWith(",")){
                                            new_value = new_value+" ";
                                        }
                                        // Keeps only the text before a "   ---" marker (three
                                        // spaces), e.g. "Pump   ---Block A" becomes "Pump".
                                        if(new_value.contains("   ---")){
                                            new_value = new_value.split("   ---")[0];
                                        }
                                        EncodeURIEngine encodeURIEngine = new EncodeURIEngine();
                                        new_value = encodeURIEngine.encodeURIComponent(new_value);
                                        if(Constant.LOG) {
                                            Log.e("value after encoding", "EncodeURIEngine =" + new_value);
                                        }
                                        new_value = new_value.replaceAll("\\+", "%2B").replaceAll("&", "%26");

                                        jvals += new_value+"@j@";
                                        if(Constant.LOG) {
                                            Log.e("jvals", "line #388");
                                            Log.e("----", jvals);
                                        }
                                    }
                                }
                            } else if (dname.equals("self")) {
                                jvals += "self@j@";
                            } else {
                                jvals = "";
                                break;
                            }
                        }else{
                            if(Constant.LOG) {
                                Log.e("replacesqllistapp", "There is a small ERROR in SQL query of this field.");
                            }
                            break;
                        }
                    }
                    jcodelist += jvals+"@jj@";
                }
                if(Constant.LOG)
                    Log.e("final jcodeList",jcodelist);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            jcodelist += "@jj@";
        }
        return jcodelist;
    }

    /**
     * Finds field "field"+id (the last match wins, because the loop doesn't break), evaluates it
     * if it holds an arithmetic expression, rounds it and writes it back with digit grouping and
     * any leading sign.
     */
    public void formatDouble(String id, String decimal_places_to_round_off) {
        String value = "";
        int position=-1;
        String intpart="0.00";

        for(int i=0;i<this.getFieldsList().get().size(); i++){
            Field field = this.getFieldsList().get().get(i);
            if(field.getId().equals("field"+id)){
                value = field.getValue();
                position = i;
            }
        }

        value = trim(value," ");
        // An empty or whitespace-only value is stored as "0.00" and no formatting follows.
        if (value.equals("")) {
            value = "0.00";
            if(position!=-1) {
                Field field = this.getFieldsList().get().get(position);
                field.setValue(value);
            }
        } else {


            // Any operator character triggers evaluation, including a lone leading minus such as
            // "-5".
            if ((value.indexOf("+") > -1) || (value.indexOf("-") > -1) || (value.indexOf("*") > -1) || (value.indexOf("/") > -1) || (value.indexOf("^") > -1) || (value.indexOf("%") > -1)) {

                //Handle the case of the expression.
                try {
                    EvaluteEngine evaluteEngine = new EvaluteEngine();
                    // Evaluates only the first space-separated token, with ",g" removed.
                    value = evaluteEngine.eval(value.split(" ")[0].replace(",g", ""));
                } catch (JavaScriptException e) {
                    e.printStackTrace();
                    String exception = e.getMessage();
                    if (exception.contains("SyntaxError")) {
                        Log.e("line 586 ", "Javascript exception syntaxerror calling return");
                        return;
                    }
                } catch (Exception e) {
                }
                double evaluation = Double.parseDouble(value.split(" ")[0].replace(",g", ""));

                if (Double.isNaN(evaluation)) {
                    value = "0.00";
                } else {
                    // The long division truncates here, e.g. 12.345 gives Math.round(1234.5)=1235,
                    // then 1235/100=12, so "12.00".
                    if (decimal_places_to_round_off.equals("0.00")) {
                        value = (Math.round(Math.round(evaluation * 100) / 100)) + ".00";
                    } else if (decimal_places_to_round_off.equals("0.000")) {
                        value = (Math.round(evaluation * 1000) / 1000.0) + "";
                    } else if (decimal_places_to_round_off.equals("0.0000")) {
                        value = (Math.round(evaluation * 1000000000) / 1000000000.0) + "";
                    } else {
                        // default case will use it for 2 digits after decimal point.
                        value = (Math.round(evaluation * 100) / 100.0) + "";
                    }
                }
            }


            // CASE1 = leading - sign Negative
            Boolean negativecompare=false;
            // The minus sign is taken off before rounding and put back in front of the formatted
            // number at the end.
            if(value.indexOf("-") == 0){
                negativecompare=true;
                value = value.substring(1);
            }

            // CASE2 = leading comparison sign (=, > or <)
            String conditionSign="";
            // Only one leading "=", ">" or "<" is kept aside. It ends up before any minus sign in
            // the stored value.
            if(value.indexOf("=") == 0 || value.indexOf(">") == 0 || value.indexOf("<") == 0){
                conditionSign = value.substring(0,1);
                value = value.substring(1);
            }

            // If the remaining text isn't a plain decimal number, BigDecimal throws, intpart stays
            // "0.00" and the field becomes the saved sign(s) followed by "0.00".
            try {
                String intpartTemp = value.split(" ")[0].replace(",g", "");
                Double rounded = 0.00;
                // Scale per setting: "0.0000" gives 10 places, "0.000" gives 3, "0.00" gives 0 (a
                // whole number) and anything else gives 2, all rounded half up, e.g. 12.5 becomes
                // 13.
                if(decimal_places_to_round_off.equals("0.0000")){
                    BigDecimal bd = new BigDecimal(intpartTemp);
                    BigDecimal scaled = bd.setScale(10, RoundingMode.HALF_UP);
                    rounded = scaled.doubleValue();
                }else if(decimal_places_to_round_off.equals("0.000")){
                    BigDecimal bd = new BigDecimal(intpartTemp);
                    BigDecimal scaled = bd.setScale(3, RoundingMode.HALF_UP);
                    rounded = scaled.doubleValue();
                }else if(decimal_places_to_round_off.equals("0.00")){
                    BigDecimal bd = new BigDecimal(intpartTemp);
                    BigDecimal scaled = bd.setScale(0, RoundingMode.HALF_UP);
                    rounded = scaled.doubleValue();
                }else{
                    BigDecimal bd = new BigDecimal( intpartTemp );
                    BigDecimal scaled = bd.setScale(2, RoundingMode.HALF_UP);
                    rounded = scaled.doubleValue();
                }
                // Plain digits: from ten million on, a double's own string is in E notation.
                value = BigDecimal.valueOf(rounded).toPlainString();
                // The fraction is padded to at least two digits, e.g. "13.0" becomes "13" with
                // "00" and "1234.5" becomes "1234" with "50".
                String decimalpartTemp = "00";
                if(value.contains(".")){
                    String[] valueArray = value.split("\\.");
                    value = valueArray[0];
                    decimalpartTemp = valueArray[1].length() == 1 ? valueArray[1] + "0" : valueArray[1];
                }
                if (value.indexOf(".") > 1) {
                    decimalpartTemp = value.split(".", 2)[1];
                }

                // Walks the integer digits from the right and adds a comma before digit 4 and then
                // before every second digit, e.g. "123456" with "00" becomes "1,23,456.00".
                String[] intpartChars = value.split("");
                int counter = 0;
                String intpartFinal = "";
                intpartFinal = "." + decimalpartTemp;
                for (int j = intpartChars.length - 1; j >= 0; j--) {
                    counter++;
                    intpartFinal = intpartChars[j] + ((counter == 4 || counter == 6 || counter == 8 || counter == 10 || counter == 12 || counter == 14 || counter == 16 || counter == 18 || counter == 20) ? "," : "") + intpartFinal;
                }
                intpart = intpartFinal;


            } catch (Exception e) {
            }

            if(position!=-1) {
                Field field = this.getFieldsList().get().get(position);
                field.setValue(conditionSign + (negativecompare ? "-" : "") + intpart);
            }
        }
    }

    /**
     * With a non-empty charlist, both helpers ignore the list and strip whitespace; value+"" turns
     * null into "null".
     */
    private static String trim(String value, String charlist) {
        value = ltrim(rtrim(value+"", charlist), charlist);
    return value;
}

    private static String ltrim(String value, String charlist) {
        charlist = !charlist.equals("") ? "\\s" : charlist;
        value = value.replaceAll("^[" + charlist + "]+","");
        return value;
}

    private static String rtrim(String value, String charlist) {
        charlist = !charlist.equals("") ? "\\s" : charlist;
        value = value.replaceAll("[" + charlist + "]+$","");
        return value;
    }

    public void formatDate(String id, List<Field> mainFieldsList) {
        String value = "";
        // id is matched as a regular expression, and the trimmed value of the last matching field
        // is used.
        for(int l=0;l<mainFieldsList.size(); l++){
            Field field = mainFieldsList.get(l);
            if(field.getId().matches(id)){
                value = field.getValue().trim();
            }
        }
        if(Constant.LOG){
            Log.e("FormatDate #1034", "ID "+id+" VALUE "+value);
        }
        // A literal NULL, Null or null value stops here.
        if(value.equals("NULL") || value.equals("Null") || value.equals("null")){
            return;
        }
        if(value.indexOf("/")<=-1){
            if(value.indexOf("-")>-1 && value.split("-").length == 3){
                String[] dateContent = value.split("-");
                String day = dateContent[1];
                String month = dateContent[2];
                String year = dateContent[0];
            }
        }else{
            return;
        }
    }

    /**
     * Appends a random double such as "&random=537.0"; only the URL argument affects the result.
     */
    public static String retrieveString3(String fn, String formname, String retrieveresponse) {
        fn = fn+"&random="+Math.floor(Math.random() * 1111);
        return fn;
    }

    /**
     * Returns "" unless both the encoded fieldvalue and matchingfield are non-empty; otherwise
     * builds a fetchFormField URL ending in "&type=json".
     */
    public String fn(String formid, String fetchformid, String fieldid, String fetchfield, String matchingfield, String fieldvalue) {
        String fn="";
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance();

        EncodeURIEngine encodeURIEngine = new EncodeURIEngine();

        fieldvalue = encodeURIEngine.encodeURIComponent(fieldvalue);
        String matchingfieldValue="";

        if(!fieldvalue.equals("") && !matchingfield.equals("")) {
            // matchingfield is "/"-separated. Each id found adds its value plus "@@", and missing
            // ids add nothing, e.g. "3/9" with values "A" and "B" gives "A@@B@@".
            String[] mfArray = matchingfield.split("/");
            for(int i=0;i<mfArray.length;i++){
                for(int j=0;j<this.getFieldsList().get().size(); j++){
                    Field matchingField = this.getFieldsList().get().get(j);
                    if(matchingField.getId().equals("field"+mfArray[i])){
                        matchingfieldValue += matchingField.getValue()+"@@";
                        if(Constant.LOG) {
                            Log.e("fn", " matchingFieldValues " + matchingfieldValue + "j = " + j);
                        }
                        break;
                    }
                }
            }

            matchingfieldValue = encodeURIEngine.encodeURIComponent(matchingfieldValue).replace("\\+", "%2B").replace("\\&","%26");
            // fetchfield, not matchingfield, is sent as the matchingField parameter.
            String matchingFields = encodeURIEngine.encodeURIComponent(fetchfield);
            String url = sharedPrefManager.getClientServerUrl() + "SaveFormField.do?actn=fetchFormField" +
                    "&formid=" + formid +
                    "&fetchformid=" + fetchformid +
                    "&fieldid=" + fieldid +
                    "&fieldValue=" + fieldvalue +
                    "&matchingField=" + matchingFields +
                    "&matchingFieldValues=" + matchingfieldValue +
                    "&ask=COMMAND_NAME_1"+
                    "&cloudcode="+sharedPrefManager.getCloudCode()+"&token="+sharedPrefManager.getAuthToken();
            String repeat = "reportForm1";

            String counter = "fetchcounter.splice(fetchcounter.indexOf(" + fieldid + "), 1);";

            // "&type=json" is appended after the random value.
            fn = retrieveString3(url, repeat, counter)+"&type=json";
            if(Constant.LOG){
                Log.e("FUNCTION HELPER fn= ", fn.replaceAll("token=[^&]*", "token=***"));
            }
        }
        return fn;
    }

    /**
     * Callers must call get() on the result; it is null until setFieldsList is called.
     */
    public WeakReference<List<Field>> getFieldsList() {
        return fieldsList;
    }

    /**
     * The list is referenced weakly, so the caller has to keep it alive while this helper is in
     * use.
     */
    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = new WeakReference<>(fieldsList);
    }

    public int getDlistArrayPosition() {
        return dlistArrayPosition;
    }

    /**
     * -1 means "no dlist field" for onLoadChangeIds.
     */
    public void setDlistArrayPosition(int dlistArrayPosition) {
        this.dlistArrayPosition = dlistArrayPosition;
    }

    public WeakReference<List<Field>> getAdditionalFieldDataList() {
        return additionalFieldDataList;
    }

    /**
     * Weakly referenced like fieldsList; set it before any method that reads settings.
     */
    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = new WeakReference<>(additionalFieldDataList);
    }
}
