/*
 * Holds one font row's label, found by id once, plus the typeface FontAdapter last loaded for this
 * row, which is replaced on each rebind.
 */
package fennodor.beachphotoeditor.Adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fennodor.beachphotoeditor.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    final FontAdapter adapter;
    TextView label;
    Typeface typeface;

    public FontViewHolder(FontAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.label = (TextView) itemView.findViewById(R.id.img_grid_item);
    }
}
