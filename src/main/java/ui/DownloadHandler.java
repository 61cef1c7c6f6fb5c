/*
 * Hands a WebView download to whatever activity handles a VIEW intent for its URL and ignores any
 * failure.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class DownloadHandler implements DownloadListener {

    public final Context context;

    public DownloadHandler(WebPageView page, Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);

            intent.setFlags(268435456);

            // Any Throwable, such as a null url or no activity to handle the intent, is swallowed,
            // so the download silently does nothing.
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

}
