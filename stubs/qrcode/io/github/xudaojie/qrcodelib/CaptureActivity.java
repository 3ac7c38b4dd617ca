// Stand-in for QRCode-Android's CaptureActivity (io.github.xudaojie:qrcodelib): the scan screen.
// No camera here: a decoded code reaches handleDecode (from a test, or from an image picked
// through the gallery button, decoded with ZXing), and handleResult returns its text to the
// caller as the "result" extra, as the library does.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

public class CaptureActivity extends Activity {

    private static final int REQUEST_GALLERY = 1002;

    protected TextView galleryTv;
    protected boolean hasSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tipTv = new TextView(this);
        tipTv.setText("扫描二维码");
        root.addView(tipTv);
        galleryTv = new TextView(this);
        galleryTv.setText("相册");
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        root.addView(galleryTv);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no camera, this flag just follows onResume and onPause. In the library it records
        // whether the preview's SurfaceHolder has been created.
        hasSurface = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasSurface = false;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Result result = decodeImage(data.getData());
            if (result != null) {
                handleDecode(result, null);
            } else {
                Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Result decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A decoded code: its text goes to handleResult.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        handleResult(result == null ? "" : result.getText());
    }

    protected void handleResult(String resultString) {
        if (resultString.equals("")) {
            Toast.makeText(this, "扫码失败", Toast.LENGTH_SHORT).show();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", resultString);
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }

    /**
     * Ready for the next code; with no camera there is no preview to restart.
     */
    protected void restartPreview() {
    }
}
