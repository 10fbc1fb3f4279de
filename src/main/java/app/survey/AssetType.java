/*
 * Asset kinds with int codes that do not follow declaration order; allTypes caches values() once.
 */
package app.survey;

public enum AssetType {

    IMAGE(1),
    WEB_ASSET(0),
    UNKNOWN(2);

    public static final AssetType[] allTypes = values();

    AssetType(int value) {
        this.value = value;
    }

    public final int value;
}
