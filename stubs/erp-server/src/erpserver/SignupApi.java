// Stand-in ERP server: the sign-up form (data/signup.sql). SaveData stores its records as it does any dynamic
// form's (DynformApi), but a sign-up comes before any sign-in, so that call needs no session.
package erpserver;

class SignupApi {

    static final String FORM = "4201";

    static void register(ErpServer server) {
        server.open(r -> r.path.equals("SaveFormField.do") && r.param("actn").equals("SaveData") && r.param("id").equals(FORM));
    }
}
