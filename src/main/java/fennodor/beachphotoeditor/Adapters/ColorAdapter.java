package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.i_2;

import fennodor.beachphotoeditor.R;

public final class ColorAdapter extends RecyclerView.Adapter {
    private Context context;
    private final int[] colorValues;

    public ColorAdapter(Context context, int[] colorValues) {
        this.context = context;
        this.colorValues = colorValues;
    }

    @Override
    public final int getItemCount() {
        return colorValues.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_recycler_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        i_2 requestManager = f_2.b(context);
        ((b_2) ((b_2) requestManager.a(Integer.class).a(com.bumptech.glide.h.a.a(requestManager.a)))
                .a(Integer.valueOf(colorValues[position]))).b().c().a(colorViewHolder.image);
    }
}
