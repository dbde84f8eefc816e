package fennodor.beachphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.Log;
import android.widget.Toast;

import fennodor.beachphotoeditor.TextCreation.TextArt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class TextureSelectListener implements ItemSelectListener {
    final CreateActivity activity;

    TextureSelectListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        Bitmap decodeStream;
        BitmapShader bitmapShader;
        if (CreateActivity.selectedTextArt == null) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Add Text First", 0).show();
        } else if (this.activity.textureNames.size() - (i + 1) >= 41) {
            try {
                decodeStream = BitmapFactory.decodeStream(new FileInputStream(new File("/data/user/0/cat.face.editor.Activity/app_imageDir/", (String) this.activity.textureNames.get(i))));
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapShader = new BitmapShader(decodeStream, tileMode, tileMode);
                ((TextArt) CreateActivity.selectedTextArt).setShadert(bitmapShader);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("textture/");
                stringBuilder.append((String) this.activity.textureNames.get(i));
                decodeStream = BitmapFactory.decodeStream(this.activity.getApplicationContext().getAssets().open(stringBuilder.toString()));
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapShader = new BitmapShader(decodeStream, tileMode, tileMode);
                ((TextArt) CreateActivity.selectedTextArt).setShadert(bitmapShader);
            } catch (Exception e2) {
                Log.d("Exeption Main bg", e2.toString());
            }
        }
    }
}
