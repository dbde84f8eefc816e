/*
 * Gives the selected TextArt a tiling bitmap shader made from texture i. The bitmap is read either
 * from the app's private imageDir or from the textture asset folder, depending on where i falls in
 * textureNames. With no text selected, it only shows a toast. A failed read is printed or logged
 * instead of being thrown, and the text's shader stays as it was.
 */
package fennodor.beachphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.Log;
import android.widget.Toast;

import fennodor.beachphotoeditor.TextCreation.TextArt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class TextureSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    TextureSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        Bitmap bitmap;
        BitmapShader bitmapShader;
        if (CreateActivity.selectedTextArt == null) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Add Text First", Toast.LENGTH_SHORT).show();
        } else if (this.activity.textureNames.size() - (i + 1) >= 41) {
            try {
                FileInputStream in = new FileInputStream(new File(this.activity.getDir("imageDir", Context.MODE_PRIVATE), (String) this.activity.textureNames.get(i)));
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // REPEAT on both axes tiles the texture across text that is larger than the
                // bitmap.
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
                ((TextArt) CreateActivity.selectedTextArt).setShader(bitmapShader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                InputStream in = this.activity.getApplicationContext().getAssets().open("textture/" + this.activity.textureNames.get(i));
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
                ((TextArt) CreateActivity.selectedTextArt).setShader(bitmapShader);
            } catch (Exception e2) {
                Log.d("Exeption Main bg", e2.toString());
            }
        }
    }
}
