package fennodor.beachphotoeditor;

import android.os.AsyncTask;

import fennodor.beachphotoeditor.Adapters.AssetItemAdapter;
import fennodor.beachphotoeditor.Adapters.FilterItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShareDataLoader extends AsyncTask<Void, Integer, Void> {
    final ShareActivity activity;

    private ShareDataLoader(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    private Void loadItems() {
        new RemoteJsonFetcher();
        String response = RemoteJsonFetcher.fetch(RemoteJsonFetcher.url);
        if (response != null) {
            try {
                JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    this.activity.itemId = jSONObject.getInt("id");
                    this.activity.itemName = jSONObject.getString("name");
                    this.activity.itemImage = jSONObject.getString("image");
                    this.activity.itemPackage = jSONObject.getString("pkname");
                    FilterItem item = new FilterItem(this.activity.itemId, this.activity.itemName, this.activity.itemImage, this.activity.itemPackage);
                    item.id = this.activity.itemId;
                    item.name = this.activity.itemName;
                    item.assetName = this.activity.itemImage;
                    item.label = this.activity.itemPackage;
                    this.activity.appList.add(item);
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
        if (this.activity.appList != null && this.activity.appList.size() != 0) {
            AssetItemAdapter assetItemAdapter = new AssetItemAdapter(this.activity, this.activity.appList);
            this.activity.shareList.setAdapter(assetItemAdapter);
            this.activity.adText.setVisibility(8);
            this.activity.shareList.setVisibility(0);
            this.activity.shareList.a(new RecyclerTouchListener(this.activity.getApplicationContext(), this.activity.shareList, new ShareItemClickListener(this)));
        }
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return loadItems();
    }

    ShareDataLoader(ShareActivity shareActivity, byte ignored) {
        this(shareActivity);
    }
}
