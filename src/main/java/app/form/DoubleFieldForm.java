/*
 * Starts an OkHttp form builder holding two fields, added in the given order, and returns it
 * unbuilt so callers can add more.
 */
package app.form;

import okhttp3.FormBody;

public final class DoubleFieldForm {
    public static FormBody.Builder buildForm(String key1, String value1, String key2, String value2) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add(key1, value1);
        formBody.add(key2, value2);
        return formBody;
    }

}
