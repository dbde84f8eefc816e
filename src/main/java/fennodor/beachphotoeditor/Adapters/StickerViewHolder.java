/*
 * Holds one inflated sticker cell for StickerAdapter: the adapter that built it, and the ImageView
 * with id imgbutton that onBindViewHolder fills.
 */
package fennodor.beachphotoeditor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import fennodor.beachphotoeditor.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    final StickerAdapter adapter;
    ImageView image;

    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.imgbutton);
    }
}
