/*
 * Dialog that shows a title, a tip and a QR code image encoded from the given string.
 */
package com.dorvefen.reader.widget.qrcode.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.qrcode.encoding.EncodingHandler;

public class QrcodeEnDialog extends Dialog {
    private TextView title;
    private TextView tip;
    private ImageView imageView;

    public QrcodeEnDialog(Context context, String tit, String imageurl,String tip) {
        super(context, R.style.DialogPrompt); // 自定义的dialog样式
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.qrdodeendialog_layout); // 设置dialog布局
        imageView = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        // The tip parameter shadows the field, so the field is reached through this.
        this.tip = (TextView) findViewById(R.id.tip);

        title.setText(tit);
        this.tip.setText(tip);
        Bitmap qrCodeBitmap;
        try {
            qrCodeBitmap = EncodingHandler.createQRCode(imageurl, 350);
            imageView.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
