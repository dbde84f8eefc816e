/*
 * Holds the ImageView of one photo row, found by id once when the row is created, so PhotoAdapter
 * can load into it and resize it.
 */
package fennodor.beachphotoeditor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import fennodor.beachphotoeditor.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    final PhotoAdapter adapter;
    ImageView image;

    public PhotoViewHolder(PhotoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
