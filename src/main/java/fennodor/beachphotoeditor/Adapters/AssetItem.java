/*
 * One "more apps" entry: its id, display name, icon image path and the package name used for its
 * store page.
 */
package fennodor.beachphotoeditor.Adapters;

public final class AssetItem {
    public String image;
    public int id;
    public String packageName;
    public String name;

    public AssetItem(int id, String name, String image, String packageName) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.packageName = packageName;
    }
}
