/*
 * Shows texture images read from the app's "textture" asset folder, one row per file name. Each
 * bind opens the named asset, decodes it into a bitmap and sets it on the holder's image view, all
 * on the calling thread.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fennodor.beachphotoeditor.R;

import java.io.InputStream;
import java.util.ArrayList;

public final class TextureAdapter extends RecyclerView.Adapter {
    private Context context;
    private final ArrayList textureNames;

    public TextureAdapter(Context context, ArrayList textureNames) {
        this.context = context;
        this.textureNames = textureNames;
    }

    @Override
    public final int getItemCount() {
        return this.textureNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextureViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.textureitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextureViewHolder textureViewHolder = (TextureViewHolder) holder;
        try {
            Log.d("imagename Adapter", (String) this.textureNames.get(position));
            // With the name "sand.jpg" the opened asset is "textture/sand.jpg"; the folder name is
            // used exactly as spelled.
            InputStream in = this.context.getAssets().open("textture/" + this.textureNames.get(position));
            // BitmapFactory returns null for data it cannot decode, which then clears the image.
            Bitmap is = BitmapFactory.decodeStream(in);
            in.close();
            textureViewHolder.image.setImageBitmap(is);
        } catch (Exception e) {
            Log.d("Exeption Adapter", e.toString());
        }
    }
}
