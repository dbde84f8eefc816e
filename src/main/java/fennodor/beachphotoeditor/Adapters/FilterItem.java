package fennodor.beachphotoeditor.Adapters;

public final class FilterItem {
    public String assetName;
    public int id;
    public String label;
    public String name;

    public FilterItem(int id, String name, String assetName, String label) {
        this.id = id;
        this.name = name;
        this.assetName = assetName;
        this.label = label;
    }
}
