/*
 * Opens the camera through PictureSelector as soon as data loads and again on each scan-button
 * tap, then decodes the first returned photo with ZXing. decode shrinks the photo by a
 * power-of-two sample size and reads its pixels into a luminance source. It then runs QRCodeReader
 * over a hybrid-binarised copy of that source. A decoded text ends the screen with a result; a
 * failure shows a toast and leaves the screen open for another try.
 */
package com.dorvefen.reader.widget.qrcode.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：用相机拍下二维码并识别。识别到的文字以"codedContent"随RESULT_OK带回；
 * 识别不到时提示并可再拍。
 */
public class QrCodeActivity extends BaseActivity {

    /** A camera photo is scaled down until its longer side is at most this many pixels. */
    private static final int MAX_SIDE = 1024;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("扫一扫");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        openCamera();
    }

    @OnClick(R.id.tv_scan)
    public void onViewClicked(View view) {
        openCamera();
    }

    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or a different request leaves the screen as it is, with the scan
        // button still available.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // An empty result list is treated the same as an unreadable code.
        String text = media.isEmpty() ? null : decode(media.get(0).getPath());
        if (text == null) {
            showToast(getString(R.string.merchant_scan_failed));
            return;
        }
        Intent result = new Intent();
        // The caller reads the decoded text under this key.
        result.putExtra("codedContent", text);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * The text of the QR code in the picture at path, or null when there is none.
     */
    static String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // E.g. for a 4000 x 3000 photo, 4000 / 2 = 2000 is still over 1024 but 4000 / 4 = 1000 is
        // not, so sample is 4 and the bitmap is about 1000 x 750. If the file cannot be read, the
        // sizes are -1, the loop does not run and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time searching, which helps with tilted or blurry camera photos.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
