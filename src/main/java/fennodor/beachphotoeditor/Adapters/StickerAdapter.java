/*
 * Supplies a RecyclerView with one cell per sticker resource id in the given array.
 * onCreateViewHolder inflates frame_recycler_item into a StickerViewHolder. onBindViewHolder
 * passes the id at that position, boxed as an Integer, into a request chain from the
 * com.bumptech.glide package. The chain ends on that holder's image view.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.i_2;

import fennodor.beachphotoeditor.R;

public final class StickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private final int[] stickerIds;

    public StickerAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public final int getItemCount() {
        // The cell count is the array length, so an empty array shows nothing.
        return stickerIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_recycler_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        // A request manager is fetched per bind from the stored context rather than from the
        // holder's view.
        i_2 requestManager = f_2.b(context);
        ((b_2) ((b_2) requestManager.a(Integer.class).a(com.bumptech.glide.h.a.a(requestManager.a)))
                .a(Integer.valueOf(stickerIds[position]))).b().c().a(stickerViewHolder.image);
    }
}
