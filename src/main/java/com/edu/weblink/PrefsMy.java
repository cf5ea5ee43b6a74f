/*
 * Holds the user's login and profile strings in one shared instance and mirrors them to the
 * private SharedPreferences file "myPrefs". Callers set the public fields, then call savePrefs.
 * loadPrefs copies stored values back into the fields, and removePrefs blanks the stored values
 * while leaving the in-memory fields unchanged. A later loadPrefs is therefore needed to see the
 * blanks.
 */
package com.edu.weblink;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsMy {
    final String PREF_NAME = "myPrefs";
    /**
     * Created eagerly; the constructor is public, so any other instance would hold its own
     * separate fields.
     */
    static PrefsMy _instance = new PrefsMy();
    public PrefsMy() {

    }
    public static PrefsMy getInstance() {
        return _instance;
    }

    /**
     * These strings are the stored keys; renaming one makes earlier saved values unreachable.
     */
    final String PREF_USER_EMAIL = "email";
    final String PREF_USER_PASSWORD = "password";
    final String PREF_USER_ID = "user_id";
    final String PREF_PAGENAM = "Pagenam";
    final String PREF_DEVICE_ID = "device_id";
    final String PREF_MOBILE = "MOBILE";
    final String PREF_USERTYPE = "usertype";
    final String PREF_COMPANYURl = "company_url";
    final String PREF_COMPANY_NAME = "comp_name";



    public String emailId = "";
    public String password = "";
    public String user_id = "";
    public String Pagenam = "";
    public String device_id = "";
    public String company_url = "";
    public String comp_name = "";

    public String mobile_no = "";
    public String usertype = "";

    SharedPreferences.Editor editor;

    public void loadPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        // Each current field value is the default, so a missing key keeps what is in memory,
        // initially "".
        emailId = prefs.getString(PREF_USER_EMAIL, emailId);
        password = prefs.getString(PREF_USER_PASSWORD, password);
        user_id = prefs.getString(PREF_USER_ID, user_id);
        Pagenam = prefs.getString(PREF_PAGENAM, Pagenam);
        device_id = prefs.getString(PREF_DEVICE_ID, device_id);
        mobile_no = prefs.getString(PREF_MOBILE, mobile_no);
        usertype = prefs.getString(PREF_USERTYPE, usertype);
        company_url = prefs.getString(PREF_COMPANYURl, company_url);
        comp_name = prefs.getString(PREF_COMPANY_NAME, comp_name);



    }
    /**
     * Reads a long and reinterprets its bits as a double; the value must have been written as
     * Double.doubleToLongBits, and a key stored as another type makes getLong throw
     * ClassCastException.
     */
    double getDouble(SharedPreferences prefs, final String key,
                     final double defaultValue) {
        return Double.longBitsToDouble(prefs.getLong(key,
                Double.doubleToLongBits(defaultValue)));
    }
    public boolean savePrefs(Context context) {
        editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_USER_EMAIL, emailId);
        editor.putString(PREF_USER_PASSWORD, password);
        editor.putString(PREF_USER_ID, user_id);
        editor.putString(PREF_PAGENAM, Pagenam);
        editor.putString(PREF_DEVICE_ID, device_id);
        editor.putString(PREF_MOBILE, mobile_no);
        editor.putString(PREF_USERTYPE, usertype);
        editor.putString(PREF_COMPANYURl, company_url);
        editor.putString(PREF_COMPANY_NAME, comp_name);

        // commit writes synchronously and returns true only if the write succeeded.
        return editor.commit();
    }


    /**
     * Stores "" under every key rather than removing them, so loadPrefs afterwards yields empty
     * strings.
     */
    public boolean removePrefs(Context context) {
        editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_USER_EMAIL, "");
        editor.putString(PREF_USER_PASSWORD, "");
        editor.putString(PREF_USER_ID, "");
        editor.putString(PREF_PAGENAM, "");
        editor.putString(PREF_DEVICE_ID, "");
        editor.putString(PREF_MOBILE, "");
        editor.putString(PREF_USERTYPE, "");
        editor.putString(PREF_COMPANYURl,"");
        editor.putString(PREF_COMPANY_NAME,"");

        return editor.commit();
    }
}
