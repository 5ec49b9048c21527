/*
 * Background task that submits feedback to a given url and reports the outcome to a Handler.
 * onPreExecute may show a blocking progress dialog. doInBackground goes through a(Void...) to a(),
 * which POSTs the content, mail, extra info, the output file and the attachment paths as file
 * uris, and returns the HTTP status and body in a map. onPostExecute passes that map to
 * a(HashMap), which dismisses the dialog, finishes the host when it is a FeedbackActivity, and
 * sends the handler a message whose what depends on the JSON code in the body.
 */
package com.pgyersdk.feedback.a;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.pgyersdk.f.j;
import com.pgyersdk.f.k;
import com.pgyersdk.feedback.FeedbackActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class i extends AsyncTask<Void, HashMap<String, String>, HashMap<String, String>> {
    private Context a_3;
    private String c;
    private String d;
    private List<String> e;
    private File f;
    private String i;
    private String j_3;
    private Handler b_3;
    private ProgressDialog g;
    private boolean h;

    protected void onPreExecute() {
        String _msg = com.pgyersdk.c.b.a(1061);
        // Shows a dialog only when h is true and no dialog from this task is already showing; h is
        // true from the constructor until a(boolean) changes it, so that call has to come before
        // execute.
        if ((this.g == null || !this.g.isShowing()) && this.h) {
            // Indeterminate and not cancelable, so it stays until a(HashMap) dismisses it.
            this.g = ProgressDialog.show(this.a_3, "", _msg, true, false);
        }

    }

    public i(Context context, String mail, String url, String content, List<String> uris, File outputFile, Handler handler, String extraInfo) {
        this.a_3 = context;
        this.c = url;
        this.d = content;
        this.e = uris;
        this.f = outputFile;
        this.b_3 = handler;
        this.h = true;
        this.i = mail;
        this.j_3 = extraInfo;
        if (this.a_3 != null) {
            com.pgyersdk.c.a.a(this.a_3);
        }

    }

    public void a(boolean isShowDialog) {
        this.h = isShowDialog;
    }

    protected HashMap<String, String> a(Void... paramVarArgs) {
        return this.a();
    }

    protected void a(HashMap<String, String> result) {
        if (this.g != null) {
            try {
                this.g.dismiss();
                this.g = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.a_3 instanceof FeedbackActivity) {
            ((Activity) this.a_3).finish();
        }

        // 20001 reports success, 20002 reports failure to the handler
        try {
            String _result = result.get("response");
            Message _message = new Message();
            // A missing response, for example after a() failed before reading the body, arrives
            // here as null; any JSON error or absent code falls to the catch, which also sends
            // 20002.
            if (k.a(_result)) {
                _message.what = 20002;
            } else {
                JSONObject _object = new JSONObject(_result);
                int _code = _object.getInt("code");
                if (_code == 0) {
                    _message.what = 20001;
                } else {
                    _message.what = 20002;
                }
            }

            this.b_3.sendMessage(_message);
        } catch (Exception e) {
            Message _message = new Message();
            _message.what = 20002;
            this.b_3.sendMessage(_message);
        }

    }

    private HashMap<String, String> a() {
        HashMap<String, String> _resultMap = new HashMap();
        HttpURLConnection _connection = null;

        // Any exception, including a null uri list, returns the map as filled so far, often empty,
        // so it then has no status or response key.
        try {
            Map<String, String> _paramsMap = com.pgyersdk.a.a.a();
            _paramsMap.put("content", this.d);
            _paramsMap.put("mail", this.i);
            _paramsMap.put("moreParams", this.j_3);
            ArrayList<Uri> _uris = new ArrayList();
            Iterator<String> _fileAbsolutePaths = this.e.iterator();

            while (_fileAbsolutePaths.hasNext()) {
                String _path = _fileAbsolutePaths.next();
                Uri _uri = Uri.fromFile(new File(_path));
                _uris.add(_uri);
            }

            com.pgyersdk.f.d _builder = new com.pgyersdk.f.d(this.c);
            _connection = _builder.a("POST").a(_paramsMap, this.a_3, this.f, _uris).a();
            _connection.connect();
            // Both values are read here, before the finally block disconnects the connection.
            _resultMap.put("status", String.valueOf(_connection.getResponseCode()));
            _resultMap.put("response", j.a(_connection));
        } catch (Exception e) {
            e.printStackTrace();
            return _resultMap;
        } finally {
            if (_connection != null) {
                _connection.disconnect();
            }

        }

        return _resultMap;
    }

    protected void onPostExecute(HashMap<String, String> result) {
        this.a(result);

    }

    protected HashMap<String, String> doInBackground(Void... voids) {
        return this.a(voids);
    }
}
