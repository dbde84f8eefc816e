/*
 * Background task that fetches JSON from RemoteJsonFetcher.url and turns each element of its data
 * array into an AssetItem appended to MenuScreen.items. doInBackground only delegates to
 * loadItems, and onPostExecute then reads the list it filled on the UI thread to attach an
 * AssetItemAdapter to itemList. A null response posts a MenuNullResponseRunnable to the UI thread,
 * and a JSONException posts a MenuJsonErrorRunnable. The list is shown only when items ends up
 * non-empty.
 */
package fennodor.beachphotoeditor;

import android.os.AsyncTask;
import android.view.View;

import fennodor.beachphotoeditor.Adapters.AssetItemAdapter;
import fennodor.beachphotoeditor.Adapters.AssetItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MenuDataLoader extends AsyncTask<Void, Integer, Void> {
    final MenuScreen screen;

    MenuDataLoader(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    private Void loadItems() {
        String response = RemoteJsonFetcher.fetch(RemoteJsonFetcher.url);
        if (response != null) {
            try {
                JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                // Each element needs id, name, image and pkname; a missing key throws
                // JSONException, which ends the loop but keeps the items already added.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // The screen's itemId, itemName, itemImage and itemPackage fields serve as
                    // scratch values for the element being read.
                    this.screen.itemId = jSONObject.getInt("id");
                    this.screen.itemName = jSONObject.getString("name");
                    this.screen.itemImage = jSONObject.getString("image");
                    this.screen.itemPackage = jSONObject.getString("pkname");
                    AssetItem item = new AssetItem(this.screen.itemId, this.screen.itemName, this.screen.itemImage, this.screen.itemPackage);
                    item.id = this.screen.itemId;
                    item.name = this.screen.itemName;
                    item.image = this.screen.itemImage;
                    item.packageName = this.screen.itemPackage;
                    this.screen.items.add(item);
                }
                return null;
            } catch (JSONException unused) {
                this.screen.runOnUiThread(new MenuJsonErrorRunnable(this));
                return null;
            }
        } else {
            this.screen.runOnUiThread(new MenuNullResponseRunnable(this));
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
        // When items is empty, loadingView and itemList keep their prior visibility.
        if (this.screen.items != null && this.screen.items.size() != 0) {
            this.screen.itemList.setAdapter(new AssetItemAdapter(this.screen, this.screen.items));
            this.screen.loadingView.setVisibility(View.GONE);
            this.screen.itemList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return loadItems();
    }
}
