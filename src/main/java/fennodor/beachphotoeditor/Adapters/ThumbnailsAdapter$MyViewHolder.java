package fennodor.beachphotoeditor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ThumbnailsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final ThumbnailsAdapter adapter;
    @BindView
    ImageView thumbnail;
    @BindView
    TextView filterName;

    public ThumbnailsAdapter$MyViewHolder(ThumbnailsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

}
