/*
 * Shows frame drawables as a list of image rows, one per resource id in frameIds, in array order.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fennodor.beachphotoeditor.R;

public final class FrameAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Drawable resource ids; the row count is the array length, and each bind sets the image at
     * the same index.
     */
    private final int[] frameIds;

    public FrameAdapter(Context context, int[] frameIds) {
        this.context = context;
        this.frameIds = frameIds;
    }

    @Override
    public final int getItemCount() {
        return frameIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_recycler_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        // A recycled holder is always overwritten here, so no earlier frame remains.
        frameViewHolder.image.setImageResource(frameIds[position]);
    }
}
