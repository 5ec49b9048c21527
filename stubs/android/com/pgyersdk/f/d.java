/*
 * Stand-in for the Pgyer SDK's request builder (com.pgyersdk.f.d): builds an HttpURLConnection to
 * the given address carrying the form fields and files as multipart/form-data. It sends to no
 * service of its own; nothing in the app runs it.
 */
package com.pgyersdk.f;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class d {

    private static final String BOUNDARY = "----FeedbackFormBoundary";
    private static final String LINE_END = "\r\n";

    private final String mUrl;
    private String mMethod = "GET";
    private Map<String, String> mParams;
    private Context mContext;
    private File mFile;
    private List<Uri> mAttachments;

    public d(String url) {
        this.mUrl = url;
    }

    /**
     * @param method HTTP method, e.g. "POST"
     */
    public d a(String method) {
        this.mMethod = method;
        return this;
    }

    /**
     * @param params      form fields
     * @param file        sent as the part "file" when it exists (may be null)
     * @param attachments sent as parts "attachment0", "attachment1", ... (may be null)
     */
    public d a(Map<String, String> params, Context context, File file, List<Uri> attachments) {
        this.mParams = params;
        this.mContext = context;
        this.mFile = file;
        this.mAttachments = attachments;
        return this;
    }

    /**
     * Opens the connection and, when a form was given, writes it as the request body.
     */
    public HttpURLConnection a() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        connection.setRequestMethod(mMethod);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (mParams == null) {
            return connection;
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = connection.getOutputStream();
        try {
            for (Map.Entry<String, String> field : mParams.entrySet()) {
                writeText(out, "--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"" + LINE_END + LINE_END
                        + (field.getValue() == null ? "" : field.getValue()) + LINE_END);
            }
            if (mFile != null && mFile.exists()) {
                writeFile(out, "file", mFile.getName(), new FileInputStream(mFile));
            }
            if (mAttachments != null && mContext != null) {
                for (int i = 0; i < mAttachments.size(); i++) {
                    Uri uri = mAttachments.get(i);
                    InputStream in = mContext.getContentResolver().openInputStream(uri);
                    if (in != null) {
                        writeFile(out, "attachment" + i, uri.getLastPathSegment(), in);
                    }
                }
            }
            writeText(out, "--" + BOUNDARY + "--" + LINE_END);
        } finally {
            out.close();
        }
        return connection;
    }

    private static void writeFile(OutputStream out, String name, String fileName, InputStream in) throws IOException {
        try {
            writeText(out, "--" + BOUNDARY + LINE_END
                    + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            writeText(out, LINE_END);
        } finally {
            in.close();
        }
    }

    private static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }
}
