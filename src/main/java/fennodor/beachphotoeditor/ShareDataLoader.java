/*
 * Background task that fetches JSON from RemoteJsonFetcher.url and appends one AssetItem per
 * element of its data array to ShareActivity.items. It then fills itemList on the UI thread in
 * onPostExecute. doInBackground only calls loadItems. A null response posts a
 * ShareNullResponseRunnable to the UI thread, and a JSONException posts a ShareJsonErrorRunnable.
 * The adapter, the visibility switch and the touch handling are set up only when items is
 * non-empty afterwards.
 */
package fennodor.beachphotoeditor;

import android.os.AsyncTask;
import android.view.View;

import fennodor.beachphotoeditor.Adapters.AssetItemAdapter;
import fennodor.beachphotoeditor.Adapters.AssetItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShareDataLoader extends AsyncTask<Void, Integer, Void> {
    final ShareActivity activity;

    ShareDataLoader(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    private Void loadItems() {
        String response = RemoteJsonFetcher.fetch(RemoteJsonFetcher.url);
        if (response != null) {
            try {
                JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                // Every element must carry id, name, image and pkname; a missing or mistyped key
                // throws JSONException, which stops the loop while keeping the items already
                // added.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // The activity's itemId, itemName, itemImage and itemPackage fields hold the
                    // current element's values before the AssetItem is built from them.
                    this.activity.itemId = jSONObject.getInt("id");
                    this.activity.itemName = jSONObject.getString("name");
                    this.activity.itemImage = jSONObject.getString("image");
                    this.activity.itemPackage = jSONObject.getString("pkname");
                    AssetItem item = new AssetItem(this.activity.itemId, this.activity.itemName, this.activity.itemImage, this.activity.itemPackage);
                    item.id = this.activity.itemId;
                    item.name = this.activity.itemName;
                    item.image = this.activity.itemImage;
                    item.packageName = this.activity.itemPackage;
                    this.activity.items.add(item);
                }
                return null;
            } catch (JSONException unused) {
                this.activity.runOnUiThread(new ShareJsonErrorRunnable(this));
                return null;
            }
        } else {
            this.activity.runOnUiThread(new ShareNullResponseRunnable(this));
            return null;
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // An empty or null list leaves loadingView and itemList as they were.
        if (this.activity.items != null && this.activity.items.size() != 0) {
            AssetItemAdapter assetItemAdapter = new AssetItemAdapter(this.activity, this.activity.items);
            this.activity.itemList.setAdapter(assetItemAdapter);
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.itemList.setVisibility(View.VISIBLE);
            // A RecyclerTouchListener wrapping a ShareItemClickListener for this task is passed to
            // itemList.a, only after the adapter has been set.
            this.activity.itemList.a(new RecyclerTouchListener(this.activity.getApplicationContext(), this.activity.itemList, new ShareItemClickListener(this)));
        }
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return loadItems();
    }
}
