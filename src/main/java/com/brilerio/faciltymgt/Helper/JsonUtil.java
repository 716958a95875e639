/*
 * Serialises any object to a JSON string with a new default Gson.
 */
package com.brilerio.faciltymgt.Helper;

import com.google.gson.Gson;

public class JsonUtil {

    public static String objectToJson(Object object) {
        return new Gson().toJson(object);
    }
}
