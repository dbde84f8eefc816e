/*
 * Lists font files as rows whose label is drawn in that font. Each bind loads the typeface from
 * the app's assets at assetDir plus the file name. It stores the typeface on the FontViewHolder
 * and applies it to the label.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fennodor.beachphotoeditor.R;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
    String assetDir;
    private Context context;
    private final ArrayList fontNames;

    public FontAdapter(Context context, ArrayList fontNames, String dir) {
        this.context = context;
        this.fontNames = fontNames;
        this.assetDir = dir;
    }

    @Override
    public final int getItemCount() {
        return fontNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_fontstyle, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        // The font is loaded again on every bind, not cached; with assetDir "fonts" and name
        // "Sea.ttf" the asset path is "fonts/Sea.ttf".
        fontViewHolder.typeface = Typeface.createFromAsset(context.getAssets(), assetDir + "/" + fontNames.get(position));
        fontViewHolder.label.setTypeface(fontViewHolder.typeface);
    }
}
