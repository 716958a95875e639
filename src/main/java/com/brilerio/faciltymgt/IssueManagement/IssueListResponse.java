/*
 * Plain holder for one reported issue: six string fields, each with a getter and setter.
 * IssueManagement fills one from its form and stores a list of them as JSON through Gson, which
 * reads and writes these fields by their names.
 */
package com.brilerio.faciltymgt.IssueManagement;

public class IssueListResponse {

    String Agreement_No;
    String Incident_ID;
    String Damage;
    String Facility_ID;
    String statedata;
    String Technician_and_Resource_Code;

    public String getTechnician_and_Resource_Code() {
        return Technician_and_Resource_Code;
    }

    public void setTechnician_and_Resource_Code(String technician_and_Resource_Code) {
        Technician_and_Resource_Code = technician_and_Resource_Code;
    }

    /**
     * saveIssue in IssueManagement never sets this field, so issues saved there carry it as null.
     */
    public String getStatedata() {
        return statedata;
    }

    public void setStatedata(String statedata) {
        this.statedata = statedata;
    }

    public String getAgreement_No() {
        return Agreement_No;
    }

    public void setAgreement_No(String Agreement_No) {
        this.Agreement_No = Agreement_No;
    }

    public String getIncident_ID() {
        return Incident_ID;
    }

    public void setIncident_ID(String Incident_ID) {
        this.Incident_ID = Incident_ID;
    }

    /**
     * Filled from the damage spinner, whose choices come from the status array (Open, Closed,
     * Working).
     */
    public String getDamage() {
        return Damage;
    }

    public void setDamage(String Damage) {
        this.Damage = Damage;
    }

    public String getFacility_ID() {
        return Facility_ID;
    }

    public void setFacility_ID(String Facility_ID) {
        this.Facility_ID = Facility_ID;
    }
}
