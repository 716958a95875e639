/*
 * Gson request body with fixed action, field id and id list; only `valuestring` is public, so
 * callers can overwrite it.
 */
package com.brilerio.faciltymgt.networks.requests;

import com.google.gson.annotations.SerializedName;

public class ServerListReq {

    @SerializedName("actn")
    private String actn = "getsqljsondatawebsite";

    @SerializedName("sqlfieldid")
    private String sqlfieldid = "38205";

    @SerializedName("ids")
    private String ids = "mob/maname";

    @SerializedName("valuestring")

    public String valuestring = "{mobile}@j@StrategicERP";
}
