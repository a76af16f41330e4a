package sdk.ad;

/**
 * An ad that comes with the server config; its source key names its AdSourceConfig in the
 * ad mapping.
 */
public class AdEntity {

    private String sourceKey;
    private transient AdSourceConfig sourceConfig;

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceConfig(AdSourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }
}
