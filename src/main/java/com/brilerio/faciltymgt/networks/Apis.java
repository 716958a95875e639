package com.brilerio.faciltymgt.networks;

/**
 * Lazily created single instance that holds the fixed base URL used by serverListReq.
 */
public class Apis {
    private static Apis _apis;
    public String _base = "https://service.example/app/";
    /** The customer server stored while nobody is signed in (a logged-out start, Logout). */
    public String _clientServer = "https://erp-server.example/app/";

    public static Apis instance() {
        if (_apis == null) {
            _apis = new Apis();
        }
        return _apis;
    }

    public String getImage(String _url) {
        return "";
    }
}
