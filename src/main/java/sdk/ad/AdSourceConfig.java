package sdk.ad;

/** An ad source's settings from the ad mapping. */
public class AdSourceConfig {
}
