/*
 * A tap on the share screen's "more apps" grid opens that app's page in the store app.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.net.Uri;

import fennodor.beachphotoeditor.Adapters.AssetItem;

final class ShareItemClickListener implements ItemSelectListener {
    final ShareDataLoader task;

    ShareItemClickListener(ShareDataLoader shareDataLoader) {
        this.task = shareDataLoader;
    }

    @Override
    public final void onItemSelected(int i) {
        AssetItem item = (AssetItem) this.task.activity.items.get(i);
        this.task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }
}
