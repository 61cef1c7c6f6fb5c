/*
 * Starts an OkHttp form builder with one field and returns it unbuilt so callers can add more
 * fields.
 */
package app.form;

import okhttp3.FormBody;

public final class SingleFieldForm {
    public static FormBody.Builder buildForm(String key, String value) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add(key, value);
        return formBody;
    }

}
