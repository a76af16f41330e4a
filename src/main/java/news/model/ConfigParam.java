/*
 * Pairs a value of any type with an integer config version.
 */
package news.model;

public class ConfigParam<T> {
    public T paramValue;
    public int configVersion;

    public T getParamValue() {
        return paramValue;
    }
}
