/*
 * Holds the ImageView of one frame row, found by id imgbutton once when the row is created, for
 * FrameAdapter to set on each bind.
 */
package fennodor.beachphotoeditor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import fennodor.beachphotoeditor.R;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    final FrameAdapter adapter;

    public FrameViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.imgbutton);
    }
}
